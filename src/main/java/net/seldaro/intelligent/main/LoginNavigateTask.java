/*
 * Runnable that opens the login screen from the splash activity, which posts it with a delay.
 */
package net.seldaro.intelligent.main;

final class LoginNavigateTask implements Runnable {
  final SplashActivity activity;

  LoginNavigateTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.goToLogin();
  }
}
