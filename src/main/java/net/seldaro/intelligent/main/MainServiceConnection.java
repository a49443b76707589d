/*
 * Connection callback that converts the bound service's binder into the command interface and
 * stores it in MainActivity.controlService. It clears that field when the service disconnects
 * unexpectedly, and CommandTask checks the field before sending.
 */
package net.seldaro.intelligent.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.seldaro.intelligent.CommandStub;

final class MainServiceConnection implements ServiceConnection {
  final MainActivity activity;

  MainServiceConnection(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    this.activity.controlService = CommandStub.asInterface(service);
  }

  @Override
  public final void onServiceDisconnected(ComponentName className) {
    this.activity.controlService = null;
  }
}
