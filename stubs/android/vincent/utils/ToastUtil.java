package vincent.utils;

import android.content.Context;

/** Stand-in for vincent.utils.ToastUtil: a short toast through {@link CommonUtils}. */
public class ToastUtil {
    public static void show(Context context, String message) {
        CommonUtils.showToast(context, message);
    }
}
