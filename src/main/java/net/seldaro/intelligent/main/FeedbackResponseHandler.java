package net.seldaro.intelligent.main;

import a.a.a.a.n;

import android.widget.Toast;

import b.a.a.a.e_2;

import org.json.JSONObject;

final class FeedbackResponseHandler extends n {
  final FeedbackActivity activity;

  FeedbackResponseHandler(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
    super.a(statusCode, headers, responseString, throwable);
    this.activity.dismissProgressDialog();
    Toast.makeText(activity, "网络出错，请稍后重试。", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void a(int statusCode, e_2[] headers, JSONObject response) {
    super.a(statusCode, headers, response);
    try {
      Toast t;
      int result = response.optInt("result");

      if (result == 200) {
        t = Toast.makeText(activity, response.optString("Prompt"), 0);
        t.show();
      } else if (result == 300) {
        t = Toast.makeText(activity, response.optString("Prompt"), 0);
        t.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    activity.dismissProgressDialog();
  }

  @Override
  public final void d() {
    super.d();
    FeedbackActivity.access$1100(activity, activity.context);
  }
}
