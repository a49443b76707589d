/*
 * Shows an online music web page in a WebView together with a pop-up control panel whose buttons
 * send single command bytes through the host MainActivity. The inflated view is kept and reused. A
 * one-time setup in onActivityCreated registers the listeners, configures and loads the WebView,
 * and creates the ConfigHelper. Whenever the fragment becomes visible after that setup,
 * refreshStatus copies the stored password, mute, power and volume values into the panel. The
 * commands sent from onClick never change those icons themselves.
 */
package net.seldaro.intelligent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

import vincent.utils.CommonUtils;
import vincent.utils.ConfigHelper;
import vincent.utils.obj.ProgressWebView;

public class MusicOnlineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so the same WebView and the page it holds are returned each
     * time.
     */
    private View rootView;

    @BindView(R.id.online_music_control_layout)
    LinearLayout controlLayout;

    @BindView(R.id.online_music_open_pop)
    ImageView openPOPBtn;

    @BindView(R.id.online_music_close_pop)
    ImageView closePOPImg;

    @BindView(R.id.online_music_webview)
    ProgressWebView progressWebView;

    @BindView(R.id.online_music_onoff_cb)
    ImageView musicOnOffCB;

    @BindView(R.id.online_music_mute_cb)
    ImageView musicMuteCB;

    @BindView(R.id.online_music_vol_add)
    TextView volAdd;

    @BindView(R.id.online_music_vol_dec)
    TextView volDec;

    @BindView(R.id.online_music_bluetooth_pwd)
    TextView bluetoothPWDTx;

    @BindView(R.id.online_music_seekbar)
    SeekBar volumebar;

    private ConfigHelper config;

    /**
     * Cleared only when a new rootView is inflated, so the setup below runs once per inflated
     * view.
     */
    private boolean initialized = false ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            initialized = false ;
            rootView = inflater.inflate(R.layout.fragment_music_online, container, false);
        }
        // A reused view can still sit in its previous container, and a View may have only one
        // parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if( !initialized ){
            initialized = true ;
            config = new ConfigHelper(getActivity());
            musicOnOffCB.setOnClickListener(this);
            musicMuteCB.setOnClickListener(this);
            volAdd.setOnClickListener(this);
            volDec.setOnClickListener(this);
            openPOPBtn.setOnClickListener(this);
            closePOPImg.setOnClickListener(this);

            // The bar only displays a value: refreshStatus sets its progress, and volume changes
            // go through the two buttons.
            volumebar.setEnabled(false);

            progressWebView.getSettings().setJavaScriptEnabled(true);
            progressWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            // The cache mode is chosen once, from network availability at setup. Online uses
            // normal HTTP caching; offline prefers cached copies even if they have expired and
            // uses the network only when nothing is cached.
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                progressWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                progressWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            progressWebView.getSettings().setDomStorageEnabled(true);
            progressWebView.getSettings().setDatabaseEnabled(true);
            // One webcache folder in the app's private files directory holds both the database and
            // the app cache.
            String databasePath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
            progressWebView.getSettings().setDatabasePath(databasePath);
            progressWebView.getSettings().setAppCachePath(databasePath);
            progressWebView.getSettings().setAppCacheEnabled(true);
            String openurl = "http://music.baidu.com/";
            if( !"".equals(openurl) ){
                progressWebView.loadUrl(openurl);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        // Sends one command byte to the host on every attach, before onCreateView runs.
        super.onAttach(context);
        ((MainActivity) getActivity()).sendCommand((byte) 0x1a);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.online_music_onoff_cb:  //开关
                ((MainActivity) getActivity()).sendCommand((byte) 0x28);
                break;
            case R.id.online_music_mute_cb:  //静音
                ((MainActivity) getActivity()).sendCommand((byte) 0x29);
                break;
            case R.id.online_music_vol_add:  //增加音量
                ((MainActivity) getActivity()).sendCommand((byte) 0x2a);
                break;
            case R.id.online_music_vol_dec:  //减少音量
                ((MainActivity) getActivity()).sendCommand((byte) 0x2b);
                break;
            // Opening the panel also sends a command; closing only hides it locally.
            case R.id.online_music_open_pop:
                controlLayout.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).sendCommand((byte) 0x36);
                break;
            case R.id.online_music_close_pop:
                controlLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing until setup has created config. Zero for mute picks the mute-on icon and any
     * other value picks mute-off. Zero for macPower picks the off icon and anything else picks on.
     * With the defaults passed here, an empty store shows mute-on, power off and volume 0.
     */
    public final void refreshStatus() {
        if( config != null ) {
            String pwd = config.getString("bluetoothPWD", "4444");
            bluetoothPWDTx.setText("蓝牙密码: " + pwd);

            int bMute = config.getInt("mute", 0);
            if (bMute == 0) {
                musicMuteCB.setBackgroundResource(R.mipmap.ic_music_mute_on);
            } else {
                musicMuteCB.setBackgroundResource(R.mipmap.ic_music_mute_off);
            }

            int bStatus = config.getInt("macPower", 0);
            if (bStatus == 0) {
                musicOnOffCB.setBackgroundResource(R.mipmap.ic_music_off);
            } else {
                musicOnOffCB.setBackgroundResource(R.mipmap.ic_music_on);
            }

            int volume = config.getInt("volume", 0);
            volumebar.setProgress(volume);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the views and config exist, so the refresh waits until
        // the one-time setup has run.
        if( isVisibleToUser ){
            Log.d("appdebug","online_music========setUserVisibleHint");
            if( initialized ){
                refreshStatus() ;
            }
        }
    }
}
