/*
 * Main screen after login: a view pager of nine room-control fragments, driven by a sliding side
 * menu and top-bar buttons. While the activity is started it binds CenterService, and
 * MainServiceConnection stores the remote interface in controlService, which CommandTask reads on
 * a worker thread to send command bytes. Page changes go through PageChangeListener, which updates
 * currentPage, the title and icon, and refreshes the visible fragment. Free-text and room-cleaning
 * requests go over HTTP through ServiceApi, each only when an account is stored.
 */
package net.seldaro.intelligent.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.seldaro.intelligent.ControlService;
import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseActivity;
import net.seldaro.intelligent.base.SideMenuController;
import net.seldaro.intelligent.fragment.AirFragment;
import net.seldaro.intelligent.fragment.LightFragment;
import net.seldaro.intelligent.fragment.MainFragment;
import net.seldaro.intelligent.fragment.MusicLocalFragment;
import net.seldaro.intelligent.fragment.MusicOnlineFragment;
import net.seldaro.intelligent.fragment.RoomServiceFragment;
import net.seldaro.intelligent.fragment.SettingFragment;
import net.seldaro.intelligent.fragment.TVFragment;
import net.seldaro.intelligent.fragment.WindowFragment;
import net.seldaro.intelligent.service.CenterService;
import net.seldaro.intelligent.service.ServiceApi;

import vincent.silding.menu.SlidingMenu;
import vincent.utils.AppUtils;
import vincent.utils.obj.MyViewPager;

public class MainActivity extends BaseActivity{
    /**
     * The last instance whose initViews ran; MainHandler uses it as the context for its toasts.
     */
    public static MainActivity instance;

    private MainFragment mainFragment;
    private LightFragment lightFragment;
    private AirFragment airFragment;
    private WindowFragment windowFragment;
    private MusicLocalFragment musicLocalFragment;
    private MusicOnlineFragment musicOnlineFragment;
    private TVFragment tvFragment;
    private RoomServiceFragment roomServiceFragment;
    private SettingFragment settingFragment;
    /**
     * Pager pages in index order; MainPagerAdapter reads this list, so the indices checked in
     * selectMenuItem and refreshCurrentPage must match the order built in initViews.
     */
    List<Fragment> fragments;

    /**
     * Index of the selected pager page, set in initViews and by PageChangeListener;
     * refreshCurrentPage branches on it.
     */
    int currentPage = 0;
    private SlidingMenu slidingMenu;

    @BindView(R.id.main_viewepager)
    MyViewPager myViewPager;
    @BindView(R.id.topbar_left_btn)
    Button topbarLeftBtn;
    @BindView(R.id.topbar_right_btn)
    Button topbarRightBtn;
    @BindView(R.id.main_bottom_home)
    LinearLayout homeLayout;
    @BindView(R.id.main_home_website)
    Button homeWebSite;
    @BindView(R.id.main_bottom_weibo_btn)
    Button weiboBtn;
    @BindView(R.id.main_bottom_weixin_btn)
    Button weixinBtn;

    private Intent serviceIntent;

    /**
     * Remote control interface, set when the service connects and cleared on disconnect; it is
     * null while unbound, so CommandTask checks it before each use.
     */
    ControlService controlService;

    //创建一个Handler
    private Handler handler = new MainHandler(this);


    /**
     * Registered in initViews and unregistered in onDestroy, so it receives broadcasts for the
     * whole life of the activity.
     */
    private MainReceiver receiver;
    private IntentFilter receiverFilter;

    private SideMenuController menuFactory = null;

    //保存按下退出按钮的时间
    private long lastExitClickTime = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initViews() {

        Log.d("devlog", "mainactivity========init======");
        instance = this;

        menuFactory = new SideMenuController(this);
        // The side menu is sized from the screen width that SplashActivity stored, falling back to
        // 480 when no width is stored.
        slidingMenu = menuFactory.createMenu(prefs.get("screenW", 480));

        topbarLeftBtn.setOnClickListener(this);
        topbarRightBtn.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        homeWebSite.setOnClickListener(this);
        weiboBtn.setOnClickListener(this);
        weixinBtn.setOnClickListener(this);

        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Appended in pager order: index 0 is scenes, 1 lights, 2 air, 3 curtains, 4 local music,
        // 5 online music, 6 TV, 7 room service and 8 settings.
        mainFragment = new MainFragment();
        lightFragment = new LightFragment();
        airFragment = new AirFragment();
        windowFragment = new WindowFragment();
        musicLocalFragment = new MusicLocalFragment();
        musicOnlineFragment = new MusicOnlineFragment();
        tvFragment = new TVFragment();
        roomServiceFragment = new RoomServiceFragment();
        settingFragment = new SettingFragment();
        fragments.add(mainFragment);
        fragments.add(lightFragment);
        fragments.add(airFragment);
        fragments.add(windowFragment);
        fragments.add(musicLocalFragment);
        fragments.add(musicOnlineFragment);
        fragments.add(tvFragment);
        fragments.add(roomServiceFragment);
        fragments.add(settingFragment);

        // 设置适配器
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        myViewPager.setAdapter(adapter);
        // Page 0 is selected and its title set by hand here because the page listener is attached
        // only afterwards, so it would not fire for this first selection.
        myViewPager.setCurrentItem(0, false);
        currentPage = 0;
        selectMenuItem(0);
        myViewPager.setOnPageChangeListener(new PageChangeListener(this));

        // The intent is only prepared here; onStart binds with it and onStop unbinds.
        serviceIntent = new Intent(this, CenterService.class);

        // 动态接收Receiver广播
        receiver = new MainReceiver(this);
        receiverFilter = new IntentFilter();
        // Only broadcasts carrying this action reach MainReceiver.
        receiverFilter.addAction("com.seldaro.ACTION_RECEIVE");
        registerReceiver(receiver, receiverFilter);
    }

    /**
     * Jumps to a page without animation and closes the side menu if it is open; the pager listener
     * then updates the title and refreshes the page.
     */
    public final void switchPage(int position) {
        myViewPager.setCurrentItem(position, false);
        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.closeMenu();
        }
    }

    /**
     * Asks the current page's fragment to refresh its state only for pages 1, 2, 4 and 5, and only
     * when that fragment's view exists and is visible; every other page returns without action.
     */
    public final void refreshCurrentPage() {
        if (currentPage == 0)
            return;
        if (currentPage == 1) {
            if (lightFragment != null && lightFragment.getView() != null
                    && lightFragment.getView().getVisibility() == View.VISIBLE) {
                lightFragment.refreshState();
            }
            return;
        }

        if (currentPage == 2) {
            if (airFragment != null && airFragment.getView() != null
                    && airFragment.getView().getVisibility() == View.VISIBLE) {
                airFragment.refreshState();
            }
            return;
        }

        if (currentPage == 4) {
            if (musicLocalFragment != null && musicLocalFragment.getView() != null
                    && musicLocalFragment.getView().getVisibility() == View.VISIBLE) {
                musicLocalFragment.refreshState();
            }
            return;
        }
        if (currentPage == 5) {
            if (musicOnlineFragment != null && musicOnlineFragment.getView() != null
                    && musicOnlineFragment.getView().getVisibility() == View.VISIBLE) {
                musicOnlineFragment.refreshStatus();
            }
        }
    }

    /**
     * Sets the top bar's title and icon for a page index from 0 to 8; any other index leaves both
     * unchanged.
     */
    public final void selectMenuItem(int index) {
        if (index == 0) {
            setTitle("客房场景");
            setTopIcon(R.mipmap.smenu_kefang);
        } else if (index == 1) {
            setTitle("客房灯光");
            setTopIcon(R.mipmap.smenu_light);
        } else if (index == 2) {
            setTitle("客房空调");
            setTopIcon(R.mipmap.smenu_air);
        } else if (index == 3) {
            setTitle("客房窗帘");
            setTopIcon(R.mipmap.smenu_chuang);
        } else if (index == 4) {
            setTitle("音乐歌库");
            setTopIcon(R.mipmap.smenu_music);
        } else if (index == 5) {
            setTitle("网络音乐");
            setTopIcon(R.mipmap.smenu_online_music);
        } else if (index == 6) {
            setTitle("客房电视");
            setTopIcon(R.mipmap.smenu_tv);
        } else if (index == 7) {
            setTitle("客房服务");
            setTopIcon(R.mipmap.smenu_server);
        } else if (index == 8) {
            setTitle("系统设置");
            setTopIcon(R.mipmap.smenu_setting);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topbar_left_btn:
                if (slidingMenu != null && !slidingMenu.isMenuShowing()) {
                    slidingMenu.openMenu(true);
                }
                break;
            case R.id.topbar_right_btn:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
            // The home strip and the website button share this case and both open the same web
            // page in an external viewer.
            case R.id.main_bottom_home:
            case R.id.main_home_website:
                Uri uri = Uri.parse("http://wap.homepage.example/");
                Intent intent2 = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent2);
                break;

        }
    }

    /**
     * Back first closes an open side menu. Otherwise the first press shows a hint and records the
     * time, and a second press within 2000 ms finishes the activity and ends the process. For
     * example, presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 only show the hint
     * twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                    slidingMenu.closeMenu();
                    return true;
                }
                if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
                    //距上次按下超过2秒，提示再按一次退出
                    AppUtils.showToast(this, "请再次点击退出。");
                    lastExitClickTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Binding in onStart and unbinding in onStop keeps the service connection only while the
     * activity is visible; BIND_AUTO_CREATE creates the service if it is not running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindCenterService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将Handler的消息和线程对象全部清掉
        handler.removeCallbacksAndMessages(null);
        // The receiver is created in initViews, so this check covers the case where that never
        // ran.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Clearing the stored account makes the splash screen route to login on the next start; the
     * service is unbound before this screen is replaced.
     */
    public final void logout() {
        prefs.put("account", "");
        unbindCenterService();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each command gets its own thread so the binder call stays off the UI thread; commands sent
     * in quick succession therefore have no guaranteed order.
     */
    public final void sendCommand(byte data) {
        new Thread(new CommandTask(this, data)).start();
    }

    /**
     * Unbinds and binds again with the same connection object; its callback then replaces
     * controlService once the new connection is made.
     */
    public final void reconnectService() {
        try {
            if (serviceConnection != null) {
                AppUtils.showToast(getApplicationContext(), "正重新连接中...");
                unbindCenterService();
                bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends free text for this room to the server. Without a stored account it only asks the user
     * to log in again, and the reply is toasted by PromptResponseHandler.
     */
    public final void sendText(String text) {
        if (TextUtils.isEmpty(getAccount())) {
            Toast.makeText(this, "您的请求失败，请重新登录。", Toast.LENGTH_SHORT).show();
            return;
        }
        ServiceApi.getInstance().submitNeed(getRoomName(),
                getAccount(), getBranch(), text, new PromptResponseHandler(this));
    }

    /**
     * Same account check as sendText; the cleaning request's reply goes to
     * ClearRoomResponseHandler.
     */
    public final void requestCleaning() {
        if (TextUtils.isEmpty(getAccount())) {
            Toast.makeText(this, "您的请求失败，请重新登录。", Toast.LENGTH_SHORT).show();
            return;
        }
        ServiceApi.getInstance().clearRoom(getAccount(), getBranch(),
                getRoomName(), new ClearRoomResponseHandler(this));
    }

    /**
     * unbindService throws when the connection is not bound, for example when onStop follows
     * logout, so the exception is caught and printed.
     */
    private void unbindCenterService() {
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created during field initialization, so it exists before onStart first binds with it.
     */
    private ServiceConnection serviceConnection = new MainServiceConnection(this);

}
