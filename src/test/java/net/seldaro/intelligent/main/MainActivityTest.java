/*
 * Robolectric tests of the main screen as a guest or as admin. Most tests open the screen after
 * binding the center service and waiting for controlService, then move between pages through the
 * side menu. They check the command value each control sends, the preferences the replies update,
 * and the backgrounds, texts and seek bars redrawn from those preferences. Other tests cover
 * room-service requests and dialling, guest versus admin settings, menu navigation, external
 * links, logout, and the device link's failure toasts, address check and shutdown.
 */
package net.seldaro.intelligent.main;

import static net.seldaro.intelligent.service.TestRig.GUEST;
import static net.seldaro.intelligent.service.TestRig.bindCenterService;
import static net.seldaro.intelligent.service.TestRig.click;
import static net.seldaro.intelligent.service.TestRig.loggedIn;
import static net.seldaro.intelligent.service.TestRig.prefs;
import static net.seldaro.intelligent.service.TestRig.tapAndExpect;
import static net.seldaro.intelligent.service.TestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.service.CenterService;
import net.seldaro.intelligent.service.TestRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Logs in with the given account, binds the center service, builds the screen, and polls until
     * it holds the service binder, so that control taps can send commands.
     */
    private MainActivity open(String account) throws Exception {
        loggedIn(account);
        bindCenterService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.controlService != null);
        return activity;
    }

    /**
     * Returns the resource id the view's current background was created from, read through its
     * shadow; tests use it to tell which state icon a control shows.
     */
    private int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void lightTapReachesTheDeviceAndTheIconRedraws() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_light);
        assertEquals("客房灯光", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        // The first tap's reply sets light01, and that value decides which icon the checkbox must
        // show; a second tap must flip both the stored value (1 - first) and the icon.
        tapAndExpect(activity, R.id.light_main_checkbox, 6);
        int first = prefs().getInt("light01");
        View light = activity.findViewById(R.id.light_main_checkbox);
        assertEquals(first == 1 ? R.mipmap.ic_light_d : R.mipmap.ic_light_u, background(light));
        tapAndExpect(activity, R.id.light_main_checkbox, 6);
        assertEquals(1 - first, prefs().getInt("light01"));
        assertEquals(first == 1 ? R.mipmap.ic_light_u : R.mipmap.ic_light_d, background(light));
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Each pair is {view id, expected command value}, and the pairs are tapped in array order.
     */
    private void tapAll(MainActivity activity, int[][] buttons) {
        for (int[] button : buttons) {
            tapAndExpect(activity, button[0], button[1]);
        }
    }

    @Test
    public void scenesSendOneToFive() throws Exception {
        MainActivity activity = open(GUEST);
        // The five scene checkboxes must send the values one to five, in this order.
        tapAll(activity, new int[][]{{R.id.main_bathe_checkbox, 1}, {R.id.main_wash_checkbox, 2},
                {R.id.main_toilet_checkbox, 3}, {R.id.main_sleep_checkbox, 4}, {R.id.main_wakeup_checkbox, 5}});
    }

    @Test
    public void airControlsSendTheirBytesAndThePageRedraws() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_air);
        // Low-speed and ice are tapped last, so the reply should leave airModel and airWind at 1
        // and the ice and low-speed icons in their selected state.
        tapAll(activity, new int[][]{{R.id.air_power_cb, 10}, {R.id.air_mode_auto_cb, 11}, {R.id.air_mode_hot_cb, 13},
                {R.id.air_mode_wet_cb, 14}, {R.id.air_mode_wind_cb, 15}, {R.id.air_wind_auto_cb, 16},
                {R.id.air_wind_mediumspeed_img, 18}, {R.id.air_wind_highspeed_cb, 19}, {R.id.air_temp_dec_btn, 21},
                {R.id.air_wind_lowspeed_cb, 17}, {R.id.air_mode_ice_cb, 12}});
        waitFor(() -> prefs().getInt("airModel", -1) == 1 && prefs().getInt("airWind", -1) == 1);
        waitFor(() -> background(activity.findViewById(R.id.air_mode_ice_cb)) == R.mipmap.air_ice_u
                && background(activity.findViewById(R.id.air_wind_lowspeed_cb)) == R.mipmap.air_lowspeed_u);
        // Power was tapped once, and its icon must match whatever airPower the reply stored.
        int power = prefs().getInt("airPower");
        assertEquals(power == 1 ? R.mipmap.air_on : R.mipmap.air_off, background(activity.findViewById(R.id.air_power_cb)));
        // Raising the temperature must bump the stored temp by exactly one, for example 25 to 26,
        // and the readout text must follow.
        int before = prefs().getInt("temp");
        tapAndExpect(activity, R.id.air_temp_add_btn, 20);
        waitFor(() -> prefs().getInt("temp") == before + 1);
        waitFor(() -> text(activity, R.id.air_temp_tx).equals(String.valueOf(before + 1)));
    }

    @Test
    public void curtainsSendOpenCloseStop() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_chuang);
        tapAll(activity, new int[][]{{R.id.window_open_checkbox, 22}, {R.id.window_close_checkbox, 23},
                {R.id.window_stop_checkbox, 24}});
    }

    @Test
    public void localMusicSendsItsBytesAndRedraws() throws Exception {
        MainActivity activity = open(GUEST);
        // Opening the music page sends 25 on its own. The check only looks at commands recorded
        // after the count taken here, so earlier sends cannot satisfy it.
        int before = TestRig.device.commands().size();
        click(activity, R.id.slidingmenu_music);
        waitFor(() -> TestRig.device.commands().subList(before, TestRig.device.commands().size()).contains(25));
        // Item 03 is tapped after the other items, so only it should show the selected title icon,
        // and musicType should become 2.
        tapAll(activity, new int[][]{{R.id.music_onoff_checkbox, 0x1B}, {R.id.local_music_vol_add, 0x26},
                {R.id.local_music_vol_dec, 0x27}, {R.id.music_play_btn, 0x24}, {R.id.music_pre_btn, 0x23},
                {R.id.music_next_btn, 0x25}, {R.id.music_local_item_01, 0x1D}, {R.id.music_local_item_02, 0x1E},
                {R.id.music_local_item_04, 0x20}, {R.id.music_local_item_05, 0x21}, {R.id.music_local_item_03, 0x1F},
                {R.id.music_mute_checkbox, 0x1C}});
        waitFor(() -> prefs().getInt("musicType", -1) == 2);
        waitFor(() -> background(activity.findViewById(R.id.music_local_item_03)) == R.mipmap.ic_music_title_d);
        assertEquals(R.mipmap.ic_music_title_u, background(activity.findViewById(R.id.music_local_item_01)));
        // The mute and power icons are checked against whatever values the reply stored, not a
        // fixed state.
        int mute = prefs().getInt("mute");
        waitFor(() -> background(activity.findViewById(R.id.music_mute_checkbox))
                == (mute == 0 ? R.mipmap.ic_music_mute_on : R.mipmap.ic_music_mute_off));
        int power = prefs().getInt("macPower");
        assertEquals(power == 0 ? R.mipmap.ic_music_off : R.mipmap.ic_music_on,
                background(activity.findViewById(R.id.music_onoff_checkbox)));
        // The local seek bar's progress mirrors the stored volume.
        assertEquals(prefs().getInt("volume"), ((SeekBar) activity.findViewById(R.id.music_local_seekbar)).getProgress());
    }

    @Test
    public void onlineMusicShowsThePageThePanelAndTheBluetoothPassword() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_online_music);
        WebView web = activity.findViewById(R.id.online_music_webview);
        // Opening the online page loads a fixed web page into the WebView.
        assertEquals("http://music.baidu.com/", shadowOf(web).getLastLoadedUrl());
        View panel = activity.findViewById(R.id.online_music_control_layout);
        // The control panel starts hidden. The open button sends 0x36 and shows the panel, and the
        // Bluetooth label is then filled from the reply with the test password.
        assertEquals(View.GONE, panel.getVisibility());
        tapAndExpect(activity, R.id.online_music_open_pop, 0x36);
        assertEquals(View.VISIBLE, panel.getVisibility());
        waitFor(() -> text(activity, R.id.online_music_bluetooth_pwd).equals("蓝牙密码: " + TestRig.PASSWORD));
        tapAll(activity, new int[][]{{R.id.online_music_onoff_cb, 0x28}, {R.id.online_music_vol_add, 0x2a},
                {R.id.online_music_vol_dec, 0x2b}});
        // Mute flips between 0 and 1 on each tap, so a before value of 0 becomes 1 and the icon
        // switches to the mute-off image.
        int before = prefs().getInt("mute");
        tapAndExpect(activity, R.id.online_music_mute_cb, 0x29);
        assertEquals(1 - before, prefs().getInt("mute"));
        assertEquals(prefs().getInt("volume"), ((SeekBar) activity.findViewById(R.id.online_music_seekbar)).getProgress());
        waitFor(() -> background(activity.findViewById(R.id.online_music_mute_cb))
                == (before == 0 ? R.mipmap.ic_music_mute_off : R.mipmap.ic_music_mute_on));
        // Closing the panel hides it again without leaving the page.
        click(activity, R.id.online_music_close_pop);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void tvRemoteSendsItsFourteenBytes() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_tv);
        // Fourteen remote buttons map to the values 0x2c to 0x3a, skipping 0x36, which the
        // online-music open button uses.
        tapAll(activity, new int[][]{{R.id.tv_power_btn, 0x2c}, {R.id.tv_volume_add, 0x2d}, {R.id.tv_volume_dec, 0x2e},
                {R.id.tv_channel_add, 0x2f}, {R.id.tv_channel_dec, 0x30}, {R.id.tv_channel_change_btn, 0x31},
                {R.id.tv_center_top_btn, 0x32}, {R.id.tv_center_bottom_btn, 0x33}, {R.id.tv_center_left_btn, 0x34},
                {R.id.tv_center_right_btn, 0x35}, {R.id.tv_center_ok_btn, 0x37}, {R.id.tv_bottom_menu_btn, 0x38},
                {R.id.tv_bottom_home_btn, 0x39}, {R.id.tv_bottom_back_btn, 0x3a}});
    }

    @Test
    public void roomServiceSendsNeedsCallsAndCleaning() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_server);
        assertEquals("客房服务", text(activity, R.id.topbar_title));
        // An empty request is rejected locally with a toast. A filled request and the cleaning
        // button each wait for their own success toast; the cleaning toast is the text
        // ClearRoomResponseHandler shows for result 200.
        click(activity, R.id.server_send_btn);
        assertEquals("请输入您的需要", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.server_edit)).setText("请送两瓶矿泉水");
        click(activity, R.id.server_send_btn);
        waitFor(() -> "您的需要已收到，我们将尽快为您服务。".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, R.id.server_clear_btn);
        waitFor(() -> "您的打扫服务已经提交成功，我们将尽快为您服务。".equals(ShadowToast.getTextOfLatestToast()));
        // Call dials the stored reception number; once receptionTel is blank, the screen shows a
        // busy toast instead of dialling.
        click(activity, R.id.server_call_btn);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088886666", dial.getDataString());
        prefs().put("receptionTel", "");
        click(activity, R.id.server_call_btn);
        assertEquals("前台正忙，请稍后再拨。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestSeesReadOnlySettings() throws Exception {
        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_setting);
        // A guest sees neither the editable IP field nor the reconnect button; the read-only texts
        // show the stored address, port 18091 and the account.
        assertEquals(View.GONE, activity.findViewById(R.id.setting_ip_address).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.setting_reconnect_btn).getVisibility());
        assertEquals("127.0.0.1", text(activity, R.id.setting_ip_address_tx));
        assertEquals("18091", text(activity, R.id.setting_address_io_tx));
        assertEquals(GUEST, text(activity, R.id.setting_idcar_number_tx));
    }

    @Test
    public void adminChangesTheDeviceAddressAndReconnects() throws Exception {
        MainActivity activity = open("admin");
        click(activity, R.id.slidingmenu_setting);
        EditText ip = activity.findViewById(R.id.setting_ip_address);
        assertEquals(View.VISIBLE, ip.getVisibility());
        // A last part of 300 is rejected with a toast and the stored ipAddr is left unchanged. A
        // valid address and port are then saved, and exactly one service connection stays bound.
        ip.setText("127.0.0.300");
        click(activity, R.id.setting_reconnect_btn);
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", prefs().getString("ipAddr"));
        ip.setText("127.0.0.2");
        ((EditText) activity.findViewById(R.id.setting_address_io)).setText("18092");
        click(activity, R.id.setting_reconnect_btn);
        assertEquals("正重新连接中...", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.2", prefs().getString("ipAddr"));
        assertEquals(18092, prefs().getInt("port"));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void sideMenuSwitchesPagesAndOpensFeedback() throws Exception {
        MainActivity activity = open(GUEST);
        // The menu is found as the parent of its first entry. It starts hidden and opens from the
        // top-bar left button. Picking a page closes it and sets that page's title and top-bar
        // icon.
        View menu = (View) activity.findViewById(R.id.slidingmenu_kefang1).getParent();
        assertEquals(View.GONE, menu.getVisibility());
        click(activity, R.id.topbar_left_btn);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(activity, R.id.slidingmenu_kefang_air);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("客房空调", text(activity, R.id.topbar_title));
        assertEquals(R.mipmap.smenu_air, background(activity.findViewById(R.id.topbar_current_icon)));
        click(activity, R.id.topbar_left_btn);
        // With the menu open, Back is consumed to close the menu, and the screen does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(activity.isFinishing());
        click(activity, R.id.slidingmenu_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void topBarAndHomeLinksOpenHelpAndTheHomePage() throws Exception {
        MainActivity activity = open(GUEST);
        // Help opens from the top-bar right button, and both the home-site link and the bottom
        // home button start a VIEW intent for the same page.
        click(activity, R.id.topbar_right_btn);
        assertEquals(HelpActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.main_home_website);
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("http://wap.homepage.example/", home.getDataString());
        click(activity, R.id.main_bottom_home);
        assertEquals("http://wap.homepage.example/", nextStarted().getDataString());
    }

    @Test
    public void logoutClearsTheAccountAndOpensLogin() throws Exception {
        MainActivity activity = open(GUEST);
        // Logout stores an empty account rather than removing it, since the default "x" would be
        // returned otherwise. It also opens login, finishes this screen and unbinds one service
        // connection.
        click(activity, R.id.slidingmenu_loginout);
        assertEquals("", prefs().getString("account", "x"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void deviceLinkToastsFailureAndRejectsFramesFromAnotherAddress() throws Exception {
        loggedIn(GUEST);
        // With the stored port set to 9, creating the service directly must end in the
        // connection-failure toast.
        prefs().put("port", 9);
        Robolectric.buildService(CenterService.class).create();
        waitFor(() -> "连接失败...".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity activity = open(GUEST);
        click(activity, R.id.slidingmenu_kefang_light);
        // Once ipAddr is changed after the link is up, a tap's reply is refused: the screen toasts
        // an IP error and light01 stays unset.
        prefs().put("ipAddr", "127.0.0.2");
        tapAndExpect(activity, R.id.light_main_checkbox, 6);
        assertEquals("IP地址错误", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, prefs().getInt("light01", -1));
    }

    @Test
    public void deviceLinkToastsADroppedConnectionAndClosesWhenTheServiceStops() throws Exception {
        loggedIn(GUEST);
        // A listening socket on a free loopback port accepts the service's connections; a backlog
        // of 2 leaves room for the two services created below.
        try (ServerSocket box = new ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))) {
            prefs().put("port", box.getLocalPort());
            Robolectric.buildService(CenterService.class).create();
            // Accepting the first connection and closing it at once must make the service show the
            // connection-failure toast.
            box.accept().close();
            waitFor(() -> "连接失败...".equals(ShadowToast.getTextOfLatestToast()));

            ServiceController<CenterService> service = Robolectric.buildService(CenterService.class).create();
            Socket link = box.accept();
            link.setSoTimeout(5000);
            // Destroying the second service must close its socket, so a read on the accepted side
            // returns -1 within the five-second timeout instead of blocking.
            service.destroy();
            assertEquals(-1, link.getInputStream().read());
        }
    }
}
