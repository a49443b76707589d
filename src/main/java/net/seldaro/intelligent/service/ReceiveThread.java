/*
 * Reads the service socket in chunks of up to 40 bytes, collecting them as hex text in
 * service.receiveBuffer until a chunk ends with 0xEF. Every read rebuilds the buffered bytes and
 * posts a message: 1281 for a finished frame whose second byte is 0x14, 1280 when it is 0xFF, what
 * 0 otherwise. If the stream ends or fails while the socket is still open, it posts the
 * connection-failure message.
 */
package net.seldaro.intelligent.service;

import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

final class ReceiveThread extends Thread {
	final CenterService service;

	private WeakReference<Socket> socketRef;//弱引用Soket对象
	private boolean running = true;

	public ReceiveThread(CenterService service,Socket socket) {
		this.service=service;
		socketRef = new WeakReference<Socket>(socket);
	}

	@Override
	public final void run() {
		super.run();
		Socket socket = socketRef.get();
		if (socket != null) {
			try {
				InputStream stream = socket.getInputStream();

				byte[] buffer = new byte[40];
				while (!socket.isClosed() && !socket.isInputShutdown()
						&& this.running) {
					int length = stream.read(buffer);
					if (length == -1) {
						break;
					}
					if (length > 0) {
						String hex = "";
						for (int i = 0; i < length; i++) {
							hex += String.format("%02x ", buffer[i]);
						}
						service.receiveBuffer += hex;
						byte endPoint = 0x00;
						Log.d("devlog", "analytics==" + hex);
						// 以0xEF结尾表示一帧数据接收完整
						if (buffer[length - 1] == -17) {
							endPoint = (byte) 0xEF;
						}
						Log.d("devlog", "analytics==" + service.receiveBuffer);

						byte[] obj = CenterService
								.hexToBytes(service.receiveBuffer.replace(" ", ""));
						Message msg = new Message();
						if (obj.length > 1 && obj[1] == 0x14 && (endPoint == -17)) {
							msg.what = 1281;// 各种状态数据
							msg.obj = obj;

						} else if (obj.length > 1 && obj[1] == -1 && (endPoint == -17)) {
							msg.what = 1280;// 蓝牙密码
							msg.obj = obj;
						}

						service.handler.sendMessage(msg);

						// An unfinished buffer longer than its length byte is dropped: 25 buffered
						// bytes with 0x14 (20) at index 1 are cleared, while 12 are kept for the
						// next read.
						if (endPoint == -17 )
							service.receiveBuffer = "";
						else if (obj.length > 1 && obj.length > (obj[1] & 0xff))
							service.receiveBuffer = "";// 超出帧长度仍未结束，丢弃
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!socket.isClosed()) {// 主机断开连接
				Message msg = new Message();
				msg.arg1 = 1;
				msg.what = 1024;// 连接失败
				service.handler.sendMessage(msg);
			}
		}
	}
}
