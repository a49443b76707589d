/*
 * Handles replies to MainActivity's free-text request. A success toasts the server's Prompt text
 * whatever its result code. Both failure overloads show the same network-error toast, so an error
 * is reported whether or not the body parses as JSON.
 */
package net.seldaro.intelligent.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

final class PromptResponseHandler extends JsonHttpResponseHandler {
  final MainActivity activity;

  PromptResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    super.onFailure(statusCode, headers, responseString, throwable);
    Toast.makeText(activity, "网络出错，请稍后重试。", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    super.onFailure(statusCode, headers, throwable, errorResponse);
    Toast.makeText(activity, "网络出错，请稍后重试。", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    super.onSuccess(statusCode, headers, response);
    try {
      Toast.makeText(activity, response.optString("Prompt"), Toast.LENGTH_SHORT)
              .show();


    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
  }
}
