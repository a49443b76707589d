/*
 * Broadcast receiver that asks the owning main screen to redraw its current page on every intent
 * it gets; the intent's contents are ignored.
 */
package net.seldaro.intelligent.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到主机数据后（com.seldaro.ACTION_RECEIVE）刷新当前页面
 */
final class MainReceiver extends BroadcastReceiver {
  final MainActivity activity;

  MainReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    this.activity.refreshCurrentPage();
  }
}
