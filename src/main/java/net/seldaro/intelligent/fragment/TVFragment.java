/*
 * Works as a remote control: each of the fourteen buttons sends one fixed command byte through the
 * host MainActivity, and nothing comes back into this screen. The layout is inflated once and
 * reused; on every onCreateView it is detached from its old container and rebound. The one-time
 * setup in onActivityCreated makes the fragment the click listener for all the buttons. onClick
 * maps each button id to its byte, so adding a button takes a binding, a listener registration and
 * a case.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

public class TVFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept for the fragment's lifetime; rebuilding it is the only thing that resets initialized.
     */
    private View rootView;
    @BindView(R.id.tv_power_btn)
    Button tvPowerBtn;

    @BindView(R.id.tv_volume_add)
    Button tvVolAdd;

    @BindView(R.id.tv_volume_dec)
    Button tvVolDec;

    @BindView(R.id.tv_channel_add)
    Button tvChannelAdd;

    @BindView(R.id.tv_channel_dec)
    Button tvChannelDec;

    @BindView(R.id.tv_channel_change_btn)
    Button tvChannelChange;

    @BindView(R.id.tv_bottom_back_btn)
    Button tvBackBtn;

    @BindView(R.id.tv_bottom_home_btn)
    Button tvHomeBtn;

    @BindView(R.id.tv_bottom_menu_btn)
    Button tvMenuBtn;

    @BindView(R.id.tv_center_top_btn)
    Button tvUpBtn;

    @BindView(R.id.tv_center_bottom_btn)
    Button tvBottomBtn;

    @BindView(R.id.tv_center_left_btn)
    Button tvLeftBtn;

    @BindView(R.id.tv_center_right_btn)
    Button tvRightBtn;

    @BindView(R.id.tv_center_ok_btn)
    Button tvOKBtn;

    /**
     * Prevents the fourteen listeners from being registered again when only the view is recreated.
     */
    private boolean initialized = false ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            initialized = false ;
            rootView = inflater.inflate(R.layout.fragment_room_tv, container, false);
        }
        // A View may have only one parent at a time, so the reused tree is removed from any
        // earlier container before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding on each call keeps the fields pointing at the views of rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if( !initialized ){
            initialized = true ;
            // The order of registration has no effect; each button has its own id and its own case
            // below.
            tvPowerBtn.setOnClickListener(this);
            tvVolAdd.setOnClickListener(this);
            tvVolDec.setOnClickListener(this);
            tvChannelAdd.setOnClickListener(this);
            tvChannelDec.setOnClickListener(this);
            tvChannelChange.setOnClickListener(this);
            tvBackBtn.setOnClickListener(this);
            tvHomeBtn.setOnClickListener(this);
            tvMenuBtn.setOnClickListener(this);
            tvUpBtn.setOnClickListener(this);
            tvBottomBtn.setOnClickListener(this);
            tvLeftBtn.setOnClickListener(this);
            tvRightBtn.setOnClickListener(this);
            tvOKBtn.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and send nothing. Every case casts the host
        // to MainActivity, so a different host would fail that cast.
        switch (v.getId()) {
            // Each button's byte is fixed and is not read from settings or state, so repeated
            // clicks send the same byte every time.
            case R.id.tv_power_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x2c);
                break;
            case R.id.tv_volume_add:
                ((MainActivity) getActivity()).sendCommand((byte) 0x2d);
                break;
            case R.id.tv_volume_dec:
                ((MainActivity) getActivity()).sendCommand((byte) 0x2e);
                break;
            case R.id.tv_channel_add:
                ((MainActivity) getActivity()).sendCommand((byte) 0x2f);
                break;
            case R.id.tv_channel_dec:
                ((MainActivity) getActivity()).sendCommand((byte) 0x30);
                break;
            case R.id.tv_channel_change_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x31);
                break;
            case R.id.tv_bottom_back_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x3a);
                break;
            case R.id.tv_bottom_home_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x39);
                break;
            case R.id.tv_bottom_menu_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x38);
                break;
            case R.id.tv_center_top_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x32);
                break;
            case R.id.tv_center_bottom_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x33);
                break;
            case R.id.tv_center_left_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x34);
                break;
            case R.id.tv_center_right_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x35);
                break;
            case R.id.tv_center_ok_btn:
                ((MainActivity) getActivity()).sendCommand((byte) 0x37);
                break;
        }
    }
}
