/*
 * Opens the socket to the service's stored ip and port off the main thread, publishes it in
 * socketRef and starts a ReceiveThread on it; any failure posts message 1024 with arg1 1, which
 * ServiceHandler reports as a failed connection.
 */
package net.seldaro.intelligent.service;

import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.Socket;

final class ConnectThread extends Thread {
	final CenterService service;

	ConnectThread(CenterService centerService) {
		this.service = centerService;
		
	}

	@Override
	public final void run() {
		super.run();
		try {		
			Socket socket = new Socket(service.ip, service.port);
			service.socketRef = new WeakReference<Socket>(socket);// 弱引用Socket对象
			service.receiveThread = new ReceiveThread(service,socket);
			service.receiveThread.start();				
			Log.d("devlog", "socket---start");		
		} catch (Exception e) {
			e.printStackTrace();		
			Message msg = new Message();
			
			msg.arg1 = 1;
			msg.what = 1024;// 连接失败
			service.handler.sendMessage(msg);
		}
		    
	}

}
