/*
 * Robolectric tests of the login screen. They cover the get-IP button, the local checks run on
 * submit, guest and admin logins, and the error page shown for an unknown guest or a failed
 * request. They also cover the Wi-Fi broadcast that fills the IP field. Each test starts the stubs
 * and builds a fresh activity first. Results that depend on a request are awaited by polling,
 * while local validation is asserted right after the click.
 */
package net.seldaro.intelligent.main;

import static net.seldaro.intelligent.service.TestRig.GUEST;
import static net.seldaro.intelligent.service.TestRig.apiDown;
import static net.seldaro.intelligent.service.TestRig.click;
import static net.seldaro.intelligent.service.TestRig.prefs;
import static net.seldaro.intelligent.service.TestRig.startStubs;
import static net.seldaro.intelligent.service.TestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;

import net.seldaro.intelligent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void openLogin() throws Exception {
        startStubs();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(String mobile, String ip) {
        activity.accountEt.setText(mobile);
        activity.addressIPEt.setText(ip);
    }

    /**
     * Pops the next activity start recorded by the shadow application, so each call consumes one
     * intent; null means nothing has started since the previous call.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void getIpAsksTheApiAndFillsTheField() {
        // For the guest number, the reply fills the IP field and stores the room name, reception
        // number and branch, and the screen does not navigate away.
        type(GUEST, "");
        click(activity, R.id.login_getip_btn);
        waitFor(() -> activity.addressIPEt.getText().toString().equals("127.0.0.1"));
        assertEquals("8101", prefs().getString("roomName"));
        assertEquals("02088886666", prefs().getString("receptionTel"));
        assertEquals("天河店", prefs().getString("branch"));
        assertNull(nextStarted());

        // An unknown number ends in a not-found toast, and a number made only of a space is
        // treated as missing and gets the please-enter toast.
        type("13000000000", "");
        click(activity, R.id.login_getip_btn);
        waitFor(() -> "找不到相关信息".equals(ShadowToast.getTextOfLatestToast()));
        type(" ", "");
        click(activity, R.id.login_getip_btn);
        waitFor(() -> "请输入手机号码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitChecksTheFieldsBeforeAskingTheApi() {
        // Submit checks the fields in a fixed order: empty number, then empty IP, then IP format
        // (three parts fail), then a mismatch with the stored ipAddr. The mismatch is reported in
        // a dialog rather than a toast.
        prefs().put("ipAddr", "127.0.0.1");
        type("", "127.0.0.1");
        click(activity, R.id.login_submit_btn);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(GUEST, "");
        click(activity, R.id.login_submit_btn);
        assertEquals("请输入房间IP地址", ShadowToast.getTextOfLatestToast());
        type(GUEST, "127.0.0");
        click(activity, R.id.login_submit_btn);
        assertEquals("IP地址格式不正确", ShadowToast.getTextOfLatestToast());
        type(GUEST, "127.0.0.2");
        click(activity, R.id.login_submit_btn);
        assertEquals("IP地址不正确，请重新输入", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // None of these rejections opens the progress dialog or saves the account.
        assertNull(activity.progressDialog);
        assertEquals("", prefs().getString("account"));
    }

    @Test
    public void knownGuestAndAdminLogIn() {
        type(GUEST, "");
        click(activity, R.id.login_getip_btn);
        // Get-IP runs first so the field holds the address from the reply; a dialog has been shown
        // by the time the field is filled.
        waitFor(() -> activity.addressIPEt.getText().length() > 0);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        click(activity, R.id.login_submit_btn);
        Intent[] started = new Intent[1];
        // The intent is captured inside the poll, because each nextStarted call consumes what it
        // returns.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(GUEST, prefs().getString("account"));

        // On a fresh screen, admin with an empty IP field opens the main screen with no polling
        // needed and is stored as the account.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type("admin", "");
        click(activity, R.id.login_submit_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("admin", prefs().getString("account"));
    }

    /**
     * Waits for a fragment in the login container and checks its login-error title. It then closes
     * the fragment with the top-bar back button and confirms no screen was started.
     */
    private void expectErrorPageAndClose() {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_contain) != null);
        assertEquals("登录错误", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        click(activity, R.id.topbar_left_btn);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.login_contain));
        assertNull(nextStarted());
    }

    @Test
    public void unknownGuestSeesTheErrorPageAndClosesIt() {
        prefs().put("ipAddr", "127.0.0.1");
        type("13000000000", "127.0.0.1");
        click(activity, R.id.login_submit_btn);
        expectErrorPageAndClose();
    }

    @Test
    public void networkFailureShowsTheErrorPage() throws Exception {
        // Inside apiDown, the same valid guest submission ends on the error page, and the
        // network-error toast is shown as well.
        apiDown(() -> {
            prefs().put("ipAddr", "127.0.0.1");
            type(GUEST, "127.0.0.1");
            click(activity, R.id.login_submit_btn);
            expectErrorPageAndClose();
            assertEquals("网络出错，请稍后重试。", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void wifiIpIsStoredAndFillsTheLoginField() throws Exception {
        // Shadows report a connected Wi-Fi network with a chosen address. The network-state
        // broadcast is then sent and the looper idled so the registered receiver runs. That
        // address must end up both in the stored ipAddr and in the login_pwd_ed field.
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.9"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("127.0.0.9", prefs().getString("ipAddr"));
        assertEquals("127.0.0.9", ((EditText) activity.findViewById(R.id.login_pwd_ed)).getText().toString());
    }
}
