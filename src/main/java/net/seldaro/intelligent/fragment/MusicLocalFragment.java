/*
 * Controls local music playback: mute, power, volume up and down, play, previous, next and five
 * selectable items each send one command byte through the host MainActivity. The fragment sends
 * byte 25 when it attaches, and again each time it becomes visible after setup. On becoming
 * visible it also redraws mute, power, the highlighted item and the volume bar from a StateStore.
 * onCreateView inflates the layout once and reuses it, and onActivityCreated creates stateStore,
 * attaches the twelve listeners and disables the seek bar once per inflated view. Taps redraw
 * nothing; only refreshState changes what is shown.
 */
package net.seldaro.intelligent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

import vincent.utils.StateStore;

public class MusicLocalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept across view destruction, so a later onCreateView hands back the same tree with its
     * listeners and disabled seek bar intact.
     */
    private View rootView;
    /**
     * Null until the first onActivityCreated, so refreshState does nothing before then.
     */
    private StateStore stateStore;

    @BindView(R.id.music_mute_checkbox)
    ImageView musicMuteCB;

    @BindView(R.id.music_onoff_checkbox)
    ImageView musicPowerCB;

    @BindView(R.id.local_music_vol_add)
    TextView volAdd;

    @BindView(R.id.local_music_vol_dec)
    TextView volDec;

    @BindView(R.id.music_play_btn)
    Button playBtn;

    @BindView(R.id.music_pre_btn)
    Button preBtn;

    @BindView(R.id.music_next_btn)
    Button nextBtn;

    @BindView(R.id.music_local_seekbar)
    SeekBar volumeBar;

    @BindView(R.id.music_local_item_01)
    TextView item01;

    @BindView(R.id.music_local_item_02)
    TextView item02;

    @BindView(R.id.music_local_item_03)
    TextView item03;

    @BindView(R.id.music_local_item_04)
    TextView item04;

    @BindView(R.id.music_local_item_05)
    TextView item05;

    /**
     * Cleared when a new rootView is inflated. It guards the setup in onActivityCreated and the
     * send and refresh in setUserVisibleHint.
     */
    private boolean listenersBound = false;

    /**
     * Redraws from stored state. Skipped until onActivityCreated has created stateStore.
     */
    public final void refreshState(){
        if(stateStore!=null){
            // Mute is binary in effect: only 0 draws the mute-on icon, and every other value, for
            // example 1 or 5, draws mute-off.
            int muteRes = stateStore.getInt("mute", 0);
            if(muteRes==0){  //mute on
                musicMuteCB.setBackgroundResource(R.mipmap.ic_music_mute_on);
            } else { //mute off
                musicMuteCB.setBackgroundResource(R.mipmap.ic_music_mute_off);
            }

            // Only 0 draws the off icon; any other stored value, for example 2, draws ic_music_on.
            int powerRes = stateStore.getInt("macPower", 0);
            if(powerRes==0){ //power off
                musicPowerCB.setBackgroundResource(R.mipmap.ic_music_off);
            } else { //power on
                musicPowerCB.setBackgroundResource(R.mipmap.ic_music_on);
            }

            // Values 0 to 4 select item01 to item05. The chosen item gets ic_music_title_d and the
            // other four get ic_music_title_u, so 2 highlights item03. Any other value leaves all
            // five backgrounds as they were.
            int musicType = stateStore.getInt("musicType", 0);
            if (musicType == 0){
                item01.setBackgroundResource(R.mipmap.ic_music_title_d);
                item02.setBackgroundResource(R.mipmap.ic_music_title_u);
                item03.setBackgroundResource(R.mipmap.ic_music_title_u);
                item04.setBackgroundResource(R.mipmap.ic_music_title_u);
                item05.setBackgroundResource(R.mipmap.ic_music_title_u);
            }else if (musicType == 1){
                item01.setBackgroundResource(R.mipmap.ic_music_title_u);
                item02.setBackgroundResource(R.mipmap.ic_music_title_d);
                item03.setBackgroundResource(R.mipmap.ic_music_title_u);
                item04.setBackgroundResource(R.mipmap.ic_music_title_u);
                item05.setBackgroundResource(R.mipmap.ic_music_title_u);
            }else if (musicType == 2){
                item01.setBackgroundResource(R.mipmap.ic_music_title_u);
                item02.setBackgroundResource(R.mipmap.ic_music_title_u);
                item03.setBackgroundResource(R.mipmap.ic_music_title_d);
                item04.setBackgroundResource(R.mipmap.ic_music_title_u);
                item05.setBackgroundResource(R.mipmap.ic_music_title_u);
            }else if (musicType == 3){
                item01.setBackgroundResource(R.mipmap.ic_music_title_u);
                item02.setBackgroundResource(R.mipmap.ic_music_title_u);
                item03.setBackgroundResource(R.mipmap.ic_music_title_u);
                item04.setBackgroundResource(R.mipmap.ic_music_title_d);
                item05.setBackgroundResource(R.mipmap.ic_music_title_u);
            }else if (musicType == 4){
                item01.setBackgroundResource(R.mipmap.ic_music_title_u);
                item02.setBackgroundResource(R.mipmap.ic_music_title_u);
                item03.setBackgroundResource(R.mipmap.ic_music_title_u);
                item04.setBackgroundResource(R.mipmap.ic_music_title_u);
                item05.setBackgroundResource(R.mipmap.ic_music_title_d);
            }


            int volume = stateStore.getInt("volume", 0);
            // setProgress clamps to the bar's range, so a stored value above its max shows as full
            // and a negative one shows as empty.
            volumeBar.setProgress(volume);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!listenersBound) {
            listenersBound = true;
            stateStore = new StateStore(getActivity());
            musicMuteCB.setOnClickListener(this);
            musicPowerCB.setOnClickListener(this);
            volAdd.setOnClickListener(this);
            volDec.setOnClickListener(this);
            playBtn.setOnClickListener(this);
            preBtn.setOnClickListener(this);
            nextBtn.setOnClickListener(this);
            item01.setOnClickListener(this);
            item02.setOnClickListener(this);
            item03.setOnClickListener(this);
            item04.setOnClickListener(this);
            item05.setOnClickListener(this);

            // The bar only displays volume: the user changes volume with volAdd and volDec, and
            // the bar moves only when refreshState reads the stored volume.
            volumeBar.setEnabled(false);
        }

    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreateView, so this command goes out before any views or stateStore exist.
        // It is the same byte 25 that setUserVisibleHint sends. After super.onAttach, getActivity
        // returns the host, which must be a MainActivity.
        super.onAttach(context);
        ((MainActivity)getActivity()).sendCommand((byte) 25);
    }

    @Override
    public void onClick(View view) {
        // Each control sends its own byte. Items 01 to 05 send 0x1D to 0x21 in order, and play,
        // previous and next send 0x24, 0x23 and 0x25. Unlisted ids do nothing.
        switch (view.getId()) {
            case R.id.music_mute_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1C);
                break;
            case R.id.music_onoff_checkbox:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1B);
                break;
            case R.id.local_music_vol_add:
                ((MainActivity)getActivity()).sendCommand((byte) 0x26);
                break;
            case R.id.local_music_vol_dec:
                ((MainActivity)getActivity()).sendCommand((byte) 0x27);
                break;
            case R.id.music_play_btn:
                ((MainActivity)getActivity()).sendCommand((byte) 0x24);
                break;
            case R.id.music_pre_btn:
                ((MainActivity)getActivity()).sendCommand((byte) 0x23);
                break;
            case R.id.music_next_btn:
                ((MainActivity)getActivity()).sendCommand((byte) 0x25);
                break;
            case R.id.music_local_item_01:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1D);
                break;
            case R.id.music_local_item_02:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1E);
                break;
            case R.id.music_local_item_03:
                ((MainActivity)getActivity()).sendCommand((byte) 0x1F);
                break;
            case R.id.music_local_item_04:
                ((MainActivity)getActivity()).sendCommand((byte) 0x20);
                break;
            case R.id.music_local_item_05:
                ((MainActivity)getActivity()).sendCommand((byte) 0x21);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == rootView){
            listenersBound = false;
            rootView = inflater.inflate(R.layout.fragment_music_local, container, false);
        }
        // Detaches a reused rootView from its old container, because adding a view that already
        // has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(null != parent){
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated. The log runs on every visible hint, but
        // the send and the refresh wait until views and stateStore exist.
        if(isVisibleToUser){
            Log.d("marlow","local_music========setUserVisibleHint");
            if(listenersBound){
                ((MainActivity)getActivity()).sendCommand((byte) 25);
                // Runs right after the send in the same call, so it draws the values stored at
                // that moment.
                refreshState();
            }
        }
    }
}
