/*
 * Keeps one TCP connection to a remote host and writes 15-byte command frames to it. onCreate
 * posts a connecting notice, loads host and port from preferences and starts ConnectThread, which
 * fills socketRef and starts ReceiveThread; until then sendCommand returns false. The fields ip,
 * port, socketRef, receiveThread, receiveBuffer, store and handler are shared with those threads
 * and with ServiceHandler. Clients reach sendCommand through the binder from onBind, and onDestroy
 * closes the socket to end reading.
 */
package net.seldaro.intelligent.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import net.seldaro.intelligent.CommandStub;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

import vincent.utils.PreferenceStore;

public class CenterService extends Service {
	private long lastSendTime = 0;
	ServiceHandler handler = new ServiceHandler(this);

	private CommandStub binder = new ServiceBinder(this);

	
	/**
	 * Fallback host and port when preferences hold no ipAddr or port; ServiceHandler also falls
	 * back to defaultIp when checking reply addresses.
	 */
	public static String defaultIp="192.168.16.254";
	public static int defaultPort=8080;
	
	PreferenceStore store = null;
	String ip = "";
	int port = defaultPort;

	WeakReference<Socket> socketRef;// 弱引用Socket对象

	ReceiveThread receiveThread;

	/**
	 * Space-separated hex text of the bytes read so far for the current frame; ReceiveThread
	 * appends to it and empties it once a frame ends or overruns.
	 */
	String receiveBuffer = "";

	/**
	 * 转换成byte字节
	 */
	public static byte[] hexToBytes(String s) {
		// Each pass consumes two characters as high and low nibble, e.g. "7e" gives (7<<4)|14 =
		// 0x7E; an odd-length string makes the second read run past the end and throw.
		int l = s.length();
		byte[] data = new byte[l / 2];
		for (int i = 0; i < l; i++) {
			Byte c;
			c = Byte.decode("0x" + s.charAt(i));
			i++;
			Byte c1;
			c1 = Byte.decode("0x" + s.charAt(i));
			data[i / 2] = (byte) ((c << 4) | c1);
		}
		return data;
	}
	/**
	 * Yields the body placed between type and trailer: "admin" zero-padded when the stored account
	 * is admin, else the bytes of data, or eleven zeros when data is empty or anything throws.
	 */
	private byte[] buildCommandBody(String data){
		byte[]body=new byte[11];
		try {
			if(store.getString("account", "").equals("admin")){
				body[0]='a';
				body[1]='d';
				body[2]='m';
				body[3]='i';
				body[4]='n';
				body[5]=(byte) 0x00;
				body[6]=(byte) 0x00;
				body[7]=(byte) 0x00;
				body[8]=(byte) 0x00;
				body[9]=(byte) 0x00;
				body[10]=(byte) 0x00;
				return body;
			}
			if(!data.equals(""))
				return data.getBytes();
			else {
				return body;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body;
	}

	/**
	 * 发送命令
	 * 
	 * @param type
	 *            命令类型
	 * @param data
	 *            要发送型的数据
	 * @return 是否发送成功
	 */
	public final boolean sendCommand(byte type, String data) {
		
			//有效命令15个字节，最后一个字节为0xEF
						byte[] bytes = new byte[15];

						bytes[0] = (byte) 0x7E;//协议头
						bytes[1] = (byte) 0x0F;//有效字节总长度
						
								

						bytes[2] = type;			//控制命令

						// The body is copied without a length check, so callers keep data within
						// 11 bytes; type 0x01 with empty data gives 7E 0F 01, eleven 00 bytes, EF.
						byte[]body=buildCommandBody(data);
						for (int i = 0; i < body.length; i++) {
							bytes[i + 3] = body[i];
						}
						bytes[14] = (byte) 0xEF;		//协议尾

						if (socketRef != null) {
							if(socketRef.get()==null)
								return false;
							Socket socket = socketRef.get();//判断连接有效性

							if (socket.isClosed() || socket.isOutputShutdown()) {
								return false;
							}
							try {
							    OutputStream out = socket.getOutputStream();
							    out.write(bytes,0,bytes.length);
								out.flush();
								lastSendTime = System.currentTimeMillis();
								return true;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
			
		return false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();	

		Log.d("devlog", "server====oncreate=======");
		
		// The handler runs this only after onCreate returns on the main looper, by which time
		// store below has been set.
		Message msg = new Message();	
		msg.arg1 = 0;
		msg.what = 1024;//开始连接
		handler.sendMessage(msg);
		
		store =new PreferenceStore(this);

		ip = store.getString("ipAddr", defaultIp);
		port = store.getInt("port", defaultPort);
		new ConnectThread(this).start();
	
		

	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Closing makes ReceiveThread's blocking read fail; since the socket is then closed,
			// that thread posts no failure message.
			if (socketRef != null && socketRef.get() != null)
				socketRef.get().close();// 关闭连接，接收线程随之结束
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
