/*
 * Handles the automatic login that the splash screen makes for a stored account. On result 200 it
 * saves the account and room data in prefs, sets CenterService's default IP and opens the main
 * screen, while codes 300 and 400 open login. A network failure also opens the main screen and
 * leaves the previously stored prefs unchanged.
 */
package net.seldaro.intelligent.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.seldaro.intelligent.service.CenterService;

import org.json.JSONObject;

final class SplashLoginResponseHandler extends JsonHttpResponseHandler {
  final SplashActivity activity;
  final String account;
  /**
   * Always true from the only constructor, so every branch that checks it navigates.
   */
  final boolean autoLogin;

  SplashLoginResponseHandler(SplashActivity activity, String account) {
    this.activity = activity;
    this.account = account;
    this.autoLogin = true;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    super.onFailure(statusCode, headers, throwable, errorResponse);

    this.activity.goToMain();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    super.onSuccess(statusCode, headers, response);
    try {
      int result = response.optInt("result");
      if (result == 200) {
        String ipAddr = response.optString("Room_ip");
        int port = response.optInt("Room_Port");
        String roomName = response.optString("Room_Name");
        String receptionTel = response.optString("Room_tel");
        String branch = response.optString("branch");
        // The same six values that LoginResponseHandler stores, under the same keys, so either
        // login path leaves prefs in the same shape.
        CenterService.defaultIp = ipAddr;
        this.activity.prefs.put("ipAddr", ipAddr);
        this.activity.prefs.put("port", port);
        this.activity.prefs.put("account", this.account);
        this.activity.prefs.put("roomName", roomName);
        this.activity.prefs.put("receptionTel", receptionTel);
        this.activity.prefs.put("branch", branch);

        if (autoLogin) {
          this.activity.goToMain();
        }
      } else if (result == 300) {
        if (autoLogin) {
          this.activity.goToLogin();
        }

      } else if (result == 400) {
        if (autoLogin) {
          this.activity.goToLogin();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
