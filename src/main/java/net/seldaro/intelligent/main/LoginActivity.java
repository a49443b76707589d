/*
 * Runs the login screen: it checks the typed account and room address, then calls ServiceApi.login
 * with a LoginResponseHandler that is told whether the submit button started the request. From
 * initViews until onDestroy it listens for a broadcast with action com.seldaro.ACTION_IP_ADDRESS.
 * It keeps a loading dialog and an error fragment in fields, and goToMain opens MainActivity and
 * closes this screen.
 */
package net.seldaro.intelligent.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseActivity;
import net.seldaro.intelligent.fragment.LoginErrorFragment;
import net.seldaro.intelligent.service.ServiceApi;

import vincent.utils.CommonUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_submit_btn) Button submitBtn;
    @BindView(R.id.login_getip_btn) Button getIPBtn;
    @BindView(R.id.login_account_ed) EditText accountEt;
    @BindView(R.id.login_pwd_ed) EditText addressIPEt;

    private IpAddressReceiver ipReceiver = null;
    private String pendingIp = "";
    LoginErrorFragment errorFragment = null;
    Dialog progressDialog = null;

    static void showProgressDialog(LoginActivity activity, Context context) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        activity.progressDialog = new AlertDialog.Builder(context).create();
        activity.progressDialog.show();
        activity.progressDialog.setContentView(R.layout.loading_process_dialog);
        activity.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * With submit false, from the get-IP button, only the network and a non-empty account are
     * checked before the login request, because each address check below also requires submit.
     */
    private void attemptLogin(boolean submit) {
        if (CommonUtils.isNetworkConnected(this)) {
            String account = this.accountEt.getText().toString();
            String ipAddr = this.addressIPEt.getText().toString();
            if (account.isEmpty()) {
                Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // On submit, the account "admin" is stored and opens the main screen at once, skipping
            // the address checks and the server call.
            if (account.equals("admin") && submit) {
                prefs.putString("account", account);
                this.goToMain();
                return;
            }

            if (TextUtils.isEmpty(ipAddr) && submit) {
                Toast.makeText(this, "请输入房间IP地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!CommonUtils.isIpAddress(ipAddr) && submit) {
                Toast.makeText(this, "IP地址格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }

            // The typed address must equal the one stored in prefs under "ipAddr", or the submit
            // stops with a message.
            if (!ipAddr.equals(prefs.getString("ipAddr", "")) && submit) {
                CommonUtils.showMessage(this, "IP地址不正确，请重新输入");
                return;
            }

            ServiceApi.getInstance().login(account, new LoginResponseHandler(this, account, submit));
        } else {
            Toast.makeText(this, "请先进行网络链接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One error fragment instance is reused, and adding the transaction to the back stack lets
     * Back return to the login form.
     */
    static void showLoginError(LoginActivity activity) {
        if (activity.errorFragment == null) {
            activity.errorFragment = new LoginErrorFragment();
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.login_contain, activity.errorFragment)
                .addToBackStack("LoginError").commit();
    }

    final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        // Finishing keeps the login screen out of the back stack, and the transition override
        // called right after it sets the animation used for the switch.
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, R.anim.alpha_out);
    }

    final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {

        this.getIPBtn.setOnClickListener(this);
        this.submitBtn.setOnClickListener(this);
        this.ipReceiver = new IpAddressReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.seldaro.ACTION_IP_ADDRESS");
        // Registered here and unregistered in onDestroy, where the null check covers a teardown
        // before initViews ran.
        this.registerReceiver(this.ipReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.login_getip_btn:
            {
                this.attemptLogin(false);
            } break;
            case R.id.login_submit_btn:
            {
                this.attemptLogin(true);
            } break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.ipReceiver != null) {
            this.unregisterReceiver(this.ipReceiver);
        }
        // Also closes any loading dialog so it does not outlast the activity's window.
        this.dismissProgressDialog();
    }
}
