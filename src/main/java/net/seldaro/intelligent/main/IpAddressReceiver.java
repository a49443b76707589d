/*
 * Broadcast receiver that writes the intent's "ip" string extra into the owning login screen's IP
 * field, replacing whatever was typed there.
 */
package net.seldaro.intelligent.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到手机的 IP 地址（com.seldaro.ACTION_IP_ADDRESS）后填入登录页的 IP 输入框
 */
final class IpAddressReceiver extends BroadcastReceiver {
  final LoginActivity activity;

  IpAddressReceiver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    this.activity.addressIPEt.setText(intent.getStringExtra("ip"));
  }
}
