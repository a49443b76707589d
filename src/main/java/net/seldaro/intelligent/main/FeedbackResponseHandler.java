/*
 * Handles the JSON reply to a feedback request for FeedbackActivity. It shows a progress dialog
 * when the request starts. On success it toasts the server's Prompt text for result codes 200 and
 * 300. On failure it shows a network-error toast, and both outcomes dismiss the dialog.
 */
package net.seldaro.intelligent.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

final class FeedbackResponseHandler extends JsonHttpResponseHandler {
  final FeedbackActivity activity;

  FeedbackResponseHandler(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    super.onFailure(statusCode, headers, throwable, errorResponse);
    this.activity.dismissProgressDialog();
    Toast.makeText(activity, "网络出错，请稍后重试。", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    super.onSuccess(statusCode, headers, response);
    try {
      // optInt returns 0 when "result" is missing, which matches neither branch, so no toast shows
      // but the dialog is still dismissed below.
      int result = response.optInt("result");

      if (result == 200) {
        Toast.makeText(activity, response.optString("Prompt"), Toast.LENGTH_SHORT).show();
      } else if (result == 300) {
        Toast.makeText(activity, response.optString("Prompt"), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    activity.dismissProgressDialog();
  }

  @Override
  public final void onStart() {
    super.onStart();
    FeedbackActivity.showProgressDialog(activity, activity.context);
  }
}
