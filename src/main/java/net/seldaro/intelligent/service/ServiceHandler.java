/*
 * Handles messages posted by CenterService and its threads on the looper it was created on,
 * holding the service weakly so queued messages do not keep it alive. Connection messages show a
 * toast and record conState; frame messages first check that address bytes in the frame match the
 * stored ipAddr, then save the Bluetooth password or device status to preferences. After each
 * message, while the service still exists, it sends an ACTION_RECEIVE broadcast.
 */
package net.seldaro.intelligent.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import vincent.utils.ToastUtil;

final class ServiceHandler extends Handler {	
	private WeakReference<CenterService> serviceRef;
	ServiceHandler(CenterService service) {
		serviceRef = new WeakReference<CenterService>(service);
		
	}
	@Override
	public final void handleMessage(Message msg) {
		CenterService service = serviceRef.get();
		if(service!=null){
			switch (msg.what) {
			case 1024:// 连接状态的处理
			
				// arg1 0 means connecting, 2 connected and 1 failed; only 0 and 1 change conState.
				if (msg.arg1 == 0) {
					ToastUtil.show(service.getApplicationContext(), "开始连接...");
					service.store.put("conState", true);
				} else if (msg.arg1 == 2) {
					ToastUtil.show(service.getApplicationContext(), "连接成功...");
				}
				else if (msg.arg1 == 1) {
					ToastUtil.show(service.getApplicationContext(), "连接失败...");
					service.store.put("conState", false);
				}

				break;
			case 1280:// 取得蓝牙密码
				try {
					byte[] raw = (byte[]) msg.obj;
					if (raw == null || raw.length < 12) {
						break;
					}

					// Octets are joined as decimal digits without dots and compared with the
					// stored address stripped of its dots: bytes C0 A8 10 FE give 19216816254,
					// matching 192.168.16.254.
					StringBuffer ipString = new StringBuffer();
					for (int i = 8; i < 12; i++) {

						ipString.append(String.valueOf(raw[i] & 0xff));
					}
					String ipAddress = service.store.getString("ipAddr",
							CenterService.defaultIp).replace(".", "");
					if (!ipString.toString().equals(ipAddress)) {
						ToastUtil.show(service.getApplicationContext(),
								"IP地址错误");
						break;
					}
					/**
					 * 获取蓝牙密码
					 */
					byte[] btspwd = { raw[4], raw[5], raw[6], raw[7] };
					// Bytes 4 to 7 become the password text, decoded with the platform default
					// charset.
					service.store.put("bluetoothPWD", new String(btspwd));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1281:// 取得各种状态数据
				try {
					byte[] raw = (byte[]) msg.obj;
					// A status frame must reach index 18: bytes 2 to 14 are settings saved as
					// unsigned values, and bytes 15 to 18 hold the address.
					if (raw == null || raw.length < 19) {
						break;
					}
					StringBuffer ipString = new StringBuffer();
					for (int i = 15; i < 19; i++) {
						ipString.append(String.valueOf(raw[i] & 0xff));
					}

					String ipAddress = service.store.getString("ipAddr",
							CenterService.defaultIp).replace(".", "").trim();

					if (!ipString.toString().trim().equals(ipAddress)) {
						ToastUtil.show(service.getApplicationContext(),
								"IP地址错误");
						break;
					}
					/**
					 * 获取电源状态
					 */

					service.store.put("macPower", raw[2] & 0xff);

					/**
					 * 获取频道
					 */
					service.store.put("channel", raw[3] & 0xff);

					/**
					 * 静音
					 */
					service.store.put("mute", raw[4] & 0xff);

					/**
					 * 音量
					 */
					service.store.put("volume", raw[5] & 0xff);

					/**
					 * 音乐模式
					 */
					service.store.put("musicType", raw[6] & 0xff);

					/**
					 * 灯一状态
					 */
					service.store.put("light01", raw[7] & 0xff);

					/**
					 * 灯二状态
					 */
					service.store.put("light02", raw[8] & 0xff);
					/**
					 * 灯三状态
					 */
					service.store.put("light03", raw[9] & 0xff);

					/**
					 * 灯四状态
					 */
					service.store.put("light04", raw[10] & 0xff);

					/**
					 * 空调电源状态
					 */
					service.store.put("airPower", raw[11] & 0xff);
					/**
					 * 空调模式
					 */
					service.store.put("airModel", raw[12] & 0xff);
					/**
					 * 空调风力
					 */
					service.store.put("airWind", raw[13] & 0xff);
					/**
					 * 空调温度
					 */
					service.store.put("temp", raw[14] & 0xff);
				} catch (Exception e) {
				   e.printStackTrace();
				}
				break;
			}
			// Runs after every message, including ones the switch skips or leaves early.
			Intent broadcast = new Intent();

			broadcast.setAction("com.seldaro.ACTION_RECEIVE");

			service.sendBroadcast(broadcast);
		}
	}
}
