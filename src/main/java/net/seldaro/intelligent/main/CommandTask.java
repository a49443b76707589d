/*
 * Runnable that sends one command byte, together with the activity's stored account, through the
 * bound control service on a worker thread, and does nothing while the service is unbound.
 */
package net.seldaro.intelligent.main;

final class CommandTask implements Runnable {
  final MainActivity activity;
  final byte command;

  CommandTask(MainActivity activity, byte command) {
    this.activity = activity;
    this.command = command;
  }

  @Override
  public final void run() {
    try {
      if (this.activity.controlService != null)
        this.activity.controlService.sendCommand(this.command, this.activity.getAccount());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
