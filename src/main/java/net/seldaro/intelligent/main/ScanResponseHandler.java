package net.seldaro.intelligent.main;

import a.a.a.a.n;

import android.widget.Toast;

import b.a.a.a.e_2;

import org.json.JSONObject;

final class ScanResponseHandler extends n {
  final MainActivity activity;

  ScanResponseHandler(MainActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
    super.a(statusCode, headers, responseString, throwable);

  }

  @Override
  public final void a(int statusCode, e_2[] headers,JSONObject response) {
    super.a(statusCode, headers, response);
    try {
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
  public final void d() {
    super.d();
  }
}
