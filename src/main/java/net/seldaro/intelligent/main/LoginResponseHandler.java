/*
 * Handles the JSON reply to a login request made from LoginActivity. On result 200 it stores the
 * account and the room's address, port, name, reception phone and branch in the activity's prefs,
 * sets CenterService's static default IP and fills the IP field. Only when submit is true does it
 * then open the main screen. Codes 300 and 400, and network failures, show a toast and, when
 * submit is set, the login error state.
 */
package net.seldaro.intelligent.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import net.seldaro.intelligent.service.CenterService;

import org.json.JSONObject;

import vincent.utils.AppUtils;

final class LoginResponseHandler extends JsonHttpResponseHandler {
  final LoginActivity activity;
  final String account;
  /**
   * True when the user pressed login; false lets the same lookup refresh the stored room data
   * without navigating or showing the login error state.
   */
  final boolean submit;

  LoginResponseHandler(LoginActivity activity, String account, boolean submit) {
    this.activity = activity;
    this.account = account;
    this.submit = submit;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    super.onFailure(statusCode, headers, throwable, errorResponse);

    Toast.makeText(activity, "网络出错，请稍后重试。", Toast.LENGTH_SHORT).show();
    if (submit) {
      LoginActivity.showLoginError(activity);
    }
    this.activity.dismissProgressDialog();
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
        CenterService.defaultIp = ipAddr;
        this.activity.prefs.put("ipAddr", ipAddr);
        this.activity.prefs.put("port", port);
        this.activity.prefs.put("account", this.account);
        this.activity.prefs.put("roomName", roomName);
        this.activity.prefs.put("receptionTel", receptionTel);
        this.activity.prefs.put("branch", branch);
        this.activity.addressIPEt.setText(ipAddr);
        if (submit) {
          this.activity.goToMain();
          AppUtils.showToast(this.activity, response.optString("Prompt"));
        }
      } else if (result == 300) {
        if (submit) {
          LoginActivity.showLoginError(activity);
        }
        Toast.makeText(activity, "找不到相关信息", Toast.LENGTH_SHORT).show();
      } else if (result == 400) {
        if (submit) {
          LoginActivity.showLoginError(activity);
        }
        Toast.makeText(activity, response.optString("Prompt"), Toast.LENGTH_SHORT).show();
      }
      // Reached for every result code, including ones no branch matches, so the progress dialog is
      // dismissed after any parsed reply.
      this.activity.dismissProgressDialog();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    LoginActivity.showProgressDialog(activity, activity.context);
  }
}
