/*
 * Builds the left sliding menu for an activity and routes its buttons. createMenu must run first:
 * it creates the menu, sizes it from the screen width, attaches it to the activity, shows the
 * stored room name and registers this object as the listener for every button. onClick then maps
 * each button to a page index on MainActivity, to logout there, or to the feedback screen. The
 * host activity therefore has to be a MainActivity for every button except feedback.
 */
package net.seldaro.intelligent.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.main.FeedbackActivity;
import net.seldaro.intelligent.main.MainActivity;

import vincent.silding.menu.SlidingMenu;
import vincent.silding.menu.MenuCallback;
import vincent.utils.PreferenceHelper;

public final class SideMenuController implements View.OnClickListener, MenuCallback {

    /**
     * The buttons and views below are looked up in createMenu and stay null until it runs.
     */
    Button btnFeedback;

    Button btnAir;

    Button btnCurtain;

    Button btnLogout;

    Button btnLight;

    Button btnMusic;

    Button btnOnlineMusic;

    Button btnTv;

    Button btnServer;

    Button btnSetting;

    ImageView headView;

    Button btnRoom1;

    TextView nameView;

    protected Activity activity;
    protected SlidingMenu menu;
    /**
     * Read only for the room name shown in the menu header.
     */
    private PreferenceHelper prefs;

    public SideMenuController(Activity activity) {
        this.activity = activity;
        this.prefs = new PreferenceHelper(activity);
    }

    /**
     * Each call builds a new menu and replaces the one held in the menu field, which is also the
     * return value.
     */
    public final SlidingMenu createMenu(int screenWidth) {
        this.menu = new SlidingMenu(this.activity);
        this.menu.setMode(0);
        this.menu.setTouchMode(1);
        // The offset grows with width in three bands: a width of 480 gets 250, 720 gets 500, and
        // 1080 gets 800.
        if (screenWidth <= 480) {
            this.menu.setMenuOffset(250);
        } else if ((screenWidth > 480) && (screenWidth <= 800)) {
            this.menu.setMenuOffset(500);
        } else {
            this.menu.setMenuOffset(800);
        }
        this.menu.setFadeEnabled(true);
        this.menu.setFadeDegree(0.35F);
        this.menu.setScrollScale(0.0F);
        this.menu.attachToActivity(this.activity, 1);
        this.menu.setMenu(R.layout.sliding_left_layout);
        this.menu.setMenuCallback(this);
        this.headView = this.menu.findViewById(R.id.slidingmenu_headview);
        this.nameView = this.menu.findViewById(R.id.slidingmenu_name);
        // The name is read once here, so a room name saved later appears only when a new menu is
        // created. An empty or absent value shows a fixed placeholder instead.
        String roomName = this.prefs.getString("roomName", "");
        if (TextUtils.isEmpty(roomName)) {
            this.nameView.setText("未知");
        } else {
            this.nameView.setText(roomName);
        }
        this.btnRoom1 = this.menu.findViewById(R.id.slidingmenu_kefang1);
        this.btnRoom1.setOnClickListener(this);
        this.btnLight = this.menu.findViewById(R.id.slidingmenu_kefang_light);
        this.btnLight.setOnClickListener(this);
        this.btnAir = this.menu.findViewById(R.id.slidingmenu_kefang_air);
        this.btnAir.setOnClickListener(this);
        this.btnCurtain = this.menu.findViewById(R.id.slidingmenu_kefang_chuang);
        this.btnCurtain.setOnClickListener(this);
        this.btnMusic = this.menu.findViewById(R.id.slidingmenu_music);
        this.btnMusic.setOnClickListener(this);
        this.btnOnlineMusic = this.menu.findViewById(R.id.slidingmenu_online_music);
        this.btnOnlineMusic.setOnClickListener(this);
        this.btnTv = this.menu.findViewById(R.id.slidingmenu_kefang_tv);
        this.btnTv.setOnClickListener(this);
        this.btnServer = this.menu.findViewById(R.id.slidingmenu_kefang_server);
        this.btnServer.setOnClickListener(this);
        this.btnSetting = this.menu.findViewById(R.id.slidingmenu_setting);
        this.btnSetting.setOnClickListener(this);
        this.btnFeedback = this.menu.findViewById(R.id.slidingmenu_feedback);
        this.btnFeedback.setOnClickListener(this);
        this.btnLogout = this.menu.findViewById(R.id.slidingmenu_loginout);
        this.btnLogout.setOnClickListener(this);
        ButterKnife.bind(this, this.menu);
        return this.menu;
    }

    public final void onClick(View v) {
        // Page indices are room 0, light 1, air 2, curtain 3, music 4, online music 5, TV 6,
        // server 7 and settings 8. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.slidingmenu_feedback:
                // Feedback works from any host activity because it only starts a new screen.
                Intent intent = new Intent(this.activity, FeedbackActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.slidingmenu_kefang1:
                ((MainActivity) this.activity).switchPage(0);
                break;
            case R.id.slidingmenu_kefang_air:
                ((MainActivity) this.activity).switchPage(2);
                break;
            case R.id.slidingmenu_kefang_chuang:
                ((MainActivity) this.activity).switchPage(3);
                break;
            case R.id.slidingmenu_kefang_light:
                ((MainActivity) this.activity).switchPage(1);
                break;
            case R.id.slidingmenu_kefang_server:
                ((MainActivity) this.activity).switchPage(7);
                break;
            case R.id.slidingmenu_kefang_tv:
                ((MainActivity) this.activity).switchPage(6);
                break;
            case R.id.slidingmenu_loginout:
                ((MainActivity) this.activity).logout();
                break;
            case R.id.slidingmenu_music:
                ((MainActivity) this.activity).switchPage(4);
                break;
            case R.id.slidingmenu_online_music:
                ((MainActivity) this.activity).switchPage(5);
                break;
            case R.id.slidingmenu_setting:
                ((MainActivity) this.activity).switchPage(8);
                break;
        }
    }

}
