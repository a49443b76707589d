/*
 * Handler for MainActivity messages that shows a connected toast for code 2 and an error toast for
 * 404, and ignores 4 and any other code. It holds the activity only weakly and drops messages once
 * that activity has been collected.
 */
package net.seldaro.intelligent.main;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import vincent.utils.AppUtils;

final class MainHandler extends Handler {
  private WeakReference<MainActivity> activityRef;

  MainHandler(MainActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public final void handleMessage(Message msg) {
    if (this.activityRef.get() == null) {
      return;
    }
    switch (msg.what) {
      case 2:
        AppUtils.showToast(MainActivity.instance, "已连接。。。");
        break;
      case 4:
        break;
      case 404:
        AppUtils.showToast(MainActivity.instance, "连接出错，请重新打开。");
        break;
      default:
    }
  }
}
