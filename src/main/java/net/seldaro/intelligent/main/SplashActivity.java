/*
 * Start-up screen that records the screen size in prefs and then routes the user. Without a stored
 * account it opens login after two seconds, and with one but no network it opens login at once.
 * The account "admin" goes straight to the main screen, and any other account is checked with the
 * server, whose reply handler chooses main or login.
 */
package net.seldaro.intelligent.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseActivity;
import net.seldaro.intelligent.service.ServiceApi;

import vincent.utils.AppUtils;

/**
 * 闪屏画面
 */
public class SplashActivity extends BaseActivity {
    private float screenWidth = 0, screenHeight = 0;

    Handler handler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initViews() {

        // 获取屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // MainActivity reads screenW to size its side menu; the float sizes are cast back to whole
        // pixels.
        prefs.put("screenW", (int) screenWidth);
        prefs.put("screenH", (int) screenHeight);

        String account = getAccount();
        if (TextUtils.isEmpty(account)) {
            // Posted on this activity's handler so onDestroy can cancel it if the splash closes
            // before the two seconds pass.
            handler.postDelayed(new LoginNavigateTask(this), 2000);
        } else {
            if (!AppUtils.isNetworkAvailable(this)) {
                goToLogin();
            } else {
                if (account.equals("admin")) {
                    prefs.put("account", account);
                    goToMain();
                } else {
                    ServiceApi.getInstance().login(account, new SplashLoginResponseHandler(this, account));
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both navigation helpers finish the splash so Back does not return to it, then apply a fade
     * transition.
     */
    final void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.alpha_out);
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.alpha_out);
    }
}
