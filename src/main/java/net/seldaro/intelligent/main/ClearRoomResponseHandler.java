/*
 * Turns the JSON reply to a room-cleaning request into a toast on the given activity. Both failure
 * callbacks show the same network-error toast. A successful HTTP reply is judged by its "result"
 * field: 200 shows a confirmation, and 300 shows the server's own "Prompt" text.
 */
package net.seldaro.intelligent.main;

import com.loopj.android.http.JsonHttpResponseHandler;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

final class ClearRoomResponseHandler extends JsonHttpResponseHandler {
  final MainActivity activity;

  ClearRoomResponseHandler(MainActivity activity) {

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
      // optInt gives 0 when "result" is missing or not a number, so such a reply shows no toast,
      // as does any code other than 200 or 300.
      int result = response.optInt("result");
      if (result == 200) {
        Toast.makeText(activity, "您的打扫服务已经提交成功，我们将尽快为您服务。", Toast.LENGTH_SHORT)
                .show();
      }else if (result == 300) {

        Toast.makeText(activity, response.optString("Prompt"), Toast.LENGTH_SHORT)
                .show();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
  }
}
