/*
 * Reacts to Wi-Fi network state broadcasts: when Wi-Fi is connected it turns the current address
 * into dotted text, saves it as ipAddr, the key CenterService reads as its host and ServiceHandler
 * checks replies against, and rebroadcasts it under the ACTION_IP_ADDRESS action with an ip extra.
 */
package net.seldaro.intelligent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import vincent.utils.PreferenceStore;

public class NetwordReceiver extends BroadcastReceiver {

	private PreferenceStore store = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		store = new PreferenceStore(context);
		String action = intent.getAction();

		if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			// 监听wifi是的状态
			ConnectivityManager connectManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取代表联网状态的NetWorkInfo对象
			boolean wifi = connectManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).isConnected();
			if (wifi) {
				// 获取WifiManager
				WifiManager wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				// 获取WifiInfo
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				int ipAddress = 0;
				try {
					ipAddress = wifiInfo.getIpAddress();
					String ipString = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
							+ ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
					store.put("ipAddr", ipString);

					Intent broadcast = new Intent();

					broadcast
							.setAction("com.seldaro.ACTION_IP_ADDRESS");

					broadcast.putExtra("ip", ipString);

					context.sendBroadcast(broadcast);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

}
