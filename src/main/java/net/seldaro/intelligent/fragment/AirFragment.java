/*
 * Shows and controls an air conditioner panel. Each control sends a command byte through
 * MainActivity.sendCommand, and refreshState repaints the controls from stored preference values.
 * The view is inflated once and reused across onCreateView calls, and onActivityCreated attaches
 * prefs and listeners only once per inflation, guarded by initialized. A visibility hint refreshes
 * the panel only after that setup, because the preferences are null before it. Clicks do not
 * repaint anything themselves: the images change only when refreshState next reads new stored
 * values.
 */
package net.seldaro.intelligent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseFragment;
import net.seldaro.intelligent.main.MainActivity;

import vincent.utils.PreferenceHelper;

public class AirFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned by AirFragment_ViewBinding through ButterKnife; this field and the ones below are
     * null until onCreateView binds them.
     */
    @BindView(R.id.air_mode_auto_cb)
    ImageView autoAirCB;

    @BindView(R.id.air_power_cb)
    ImageView powerCB;

    @BindView(R.id.air_mode_hot_cb)
    ImageView modeHotCB;

    @BindView(R.id.air_mode_ice_cb)
    ImageView modeICECB;

    @BindView(R.id.air_mode_wet_cb)
    ImageView modeWetCB;

    @BindView(R.id.air_mode_wind_cb)
    ImageView modeWindCB;

    @BindView(R.id.air_wind_auto_cb)
    ImageView windAutoCB;

    @BindView(R.id.air_wind_lowspeed_cb)
    ImageView windLowSpeedCB;

    @BindView(R.id.air_wind_highspeed_cb)
    ImageView windHighSpeedCB;

    @BindView(R.id.air_wind_mediumspeed_img)
    ImageView windMidSpeedCB;

    @BindView(R.id.air_temp_add_btn)
    Button tempAddCB;

    @BindView(R.id.air_temp_dec_btn)
    Button tempDecCB;

    @BindView(R.id.air_temp_tx)
    TextView tempTx;
    /**
     * Set on the first onActivityCreated after a fresh inflation and cleared whenever a new view
     * is inflated, so listeners are added once per view.
     */
    private boolean initialized = false;
    /**
     * Kept across view recreation so that the same inflated tree, with its listeners already
     * attached, is reused.
     */
    private View rootView;
    private PreferenceHelper prefs;


    /**
     * Does nothing while prefs is null, which holds until onActivityCreated runs. In each group
     * the one selected value gets its _u image and the rest get _d.
     */
    public final void refreshState() {
        if (this.prefs != null) {
            // 0 shows the off image and 1 shows the on image; any other value leaves the image
            // unchanged.
            int airPower = this.prefs.getInt("airPower", 0);
            if (airPower == 0) {
                this.powerCB.setBackgroundResource(R.mipmap.air_off);
            } else if (airPower == 1) {
                this.powerCB.setBackgroundResource(R.mipmap.air_on);
            }
            // Values 0 through 4 select auto, ice, hot, wet and wind in that order. A stored 2,
            // for example, gives hot its _u image and the other four _d. Other values change
            // nothing.
            int airModel = this.prefs.getInt("airModel", 0);
            if (airModel == 0) {
                this.autoAirCB.setBackgroundResource(R.mipmap.air_auto_u);
                this.modeHotCB.setBackgroundResource(R.mipmap.air_hot_d);
                this.modeICECB.setBackgroundResource(R.mipmap.air_ice_d);
                this.modeWetCB.setBackgroundResource(R.mipmap.air_wet_d);
                this.modeWindCB.setBackgroundResource(R.mipmap.air_wind_d);
            } else if (airModel == 1) {
                this.autoAirCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.modeHotCB.setBackgroundResource(R.mipmap.air_hot_d);
                this.modeICECB.setBackgroundResource(R.mipmap.air_ice_u);
                this.modeWetCB.setBackgroundResource(R.mipmap.air_wet_d);
                this.modeWindCB.setBackgroundResource(R.mipmap.air_wind_d);
            } else if (airModel == 2) {
                this.autoAirCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.modeHotCB.setBackgroundResource(R.mipmap.air_hot_u);
                this.modeICECB.setBackgroundResource(R.mipmap.air_ice_d);
                this.modeWetCB.setBackgroundResource(R.mipmap.air_wet_d);
                this.modeWindCB.setBackgroundResource(R.mipmap.air_wind_d);
            } else if (airModel == 3) {
                this.autoAirCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.modeHotCB.setBackgroundResource(R.mipmap.air_hot_d);
                this.modeICECB.setBackgroundResource(R.mipmap.air_ice_d);
                this.modeWetCB.setBackgroundResource(R.mipmap.air_wet_u);
                this.modeWindCB.setBackgroundResource(R.mipmap.air_wind_d);
            } else if (airModel == 4) {
                this.autoAirCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.modeHotCB.setBackgroundResource(R.mipmap.air_hot_d);
                this.modeICECB.setBackgroundResource(R.mipmap.air_ice_d);
                this.modeWetCB.setBackgroundResource(R.mipmap.air_wet_d);
                this.modeWindCB.setBackgroundResource(R.mipmap.air_wind_u);
            }
            // airWind 0 to 3: auto, low, medium, high. Other values change nothing.
            int airWind = this.prefs.getInt("airWind", 0);
            if (airWind == 0) {
                this.windAutoCB.setBackgroundResource(R.mipmap.air_auto_u);
                this.windLowSpeedCB.setBackgroundResource(R.mipmap.air_lowspeed_d);
                this.windMidSpeedCB.setBackgroundResource(R.mipmap.air_mediumspeed_d);
                this.windHighSpeedCB.setBackgroundResource(R.mipmap.air_highspeed_d);
            } else if (airWind == 1) {
                this.windAutoCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.windLowSpeedCB.setBackgroundResource(R.mipmap.air_lowspeed_u);
                this.windMidSpeedCB.setBackgroundResource(R.mipmap.air_mediumspeed_d);
                this.windHighSpeedCB.setBackgroundResource(R.mipmap.air_highspeed_d);
            } else if (airWind == 2) {
                this.windAutoCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.windLowSpeedCB.setBackgroundResource(R.mipmap.air_lowspeed_d);
                this.windMidSpeedCB.setBackgroundResource(R.mipmap.air_mediumspeed_u);
                this.windHighSpeedCB.setBackgroundResource(R.mipmap.air_highspeed_d);
            } else if (airWind == 3) {
                this.windAutoCB.setBackgroundResource(R.mipmap.air_auto_d);
                this.windLowSpeedCB.setBackgroundResource(R.mipmap.air_lowspeed_d);
                this.windMidSpeedCB.setBackgroundResource(R.mipmap.air_mediumspeed_d);
                this.windHighSpeedCB.setBackgroundResource(R.mipmap.air_highspeed_u);
            }
            // The temperature reads 16 when never stored.
            int temp = prefs.getInt("temp", 16);
            tempTx.setText(String.valueOf(temp));
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!this.initialized) {
            this.initialized = true;
            // prefs is created here and not in onCreateView, so refreshState stays inert until the
            // host activity exists.
            this.prefs = new PreferenceHelper(getActivity());
            // Shows 16 until refreshState reads the stored temperature.
            this.tempTx.setText("16");
            this.powerCB.setOnClickListener(this);
            this.autoAirCB.setOnClickListener(this);
            this.modeICECB.setOnClickListener(this);
            this.modeHotCB.setOnClickListener(this);
            this.modeWetCB.setOnClickListener(this);
            this.modeWindCB.setOnClickListener(this);
            this.windAutoCB.setOnClickListener(this);
            this.windLowSpeedCB.setOnClickListener(this);
            this.windMidSpeedCB.setOnClickListener(this);
            this.windHighSpeedCB.setOnClickListener(this);
            this.tempAddCB.setOnClickListener(this);
            this.tempDecCB.setOnClickListener(this);
        }


    }

    /**
     * Every control sends one distinct command byte to the host activity, so the fragment must sit
     * in a MainActivity or the cast throws.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.air_power_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 10);
                return;
            case R.id.air_mode_auto_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 11);
                break;
            case R.id.air_mode_ice_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 12);
                return;

            case R.id.air_mode_hot_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 13);
                return;

            case R.id.air_mode_wet_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 14);
                return;

            case R.id.air_mode_wind_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 15);
                return;

            case R.id.air_wind_auto_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 16);
                return;

            case R.id.air_wind_lowspeed_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 17);
                return;

            case R.id.air_wind_mediumspeed_img:
                ((MainActivity) getActivity()).sendCommand((byte) 18);
                return;

            case R.id.air_wind_highspeed_cb:
                ((MainActivity) getActivity()).sendCommand((byte) 19);
                return;
            case R.id.air_temp_add_btn:
                // The stored temperature bounds the presses: at 32 or more an add sends nothing,
                // so a stored 32 blocks it while 31 lets it through.
                if (prefs.getInt("temp", 16) >= 32) {
                    return;
                }
                ((MainActivity) getActivity()).sendCommand((byte) 20);
                break;

            case R.id.air_temp_dec_btn:
                // With nothing stored the reading defaults to 16, so a decrease sends nothing
                // until a higher temperature has been saved.
                if (prefs.getInt("temp", 16) <= 16) {
                    return;
                }
                ((MainActivity) getActivity()).sendCommand((byte) 21);
                break;

            default:
                return;
        }


    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call and reuses the tree on later calls. Resetting
        // initialized here makes onActivityCreated attach listeners to a freshly inflated tree.
        if (rootView == null) {
            this.initialized = false;
            this.rootView = inflater.inflate(R.layout.fragment_air, container, false);
        }
        // A view can have only one parent, so the cached tree is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding on every call points the fields at the same cached views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Can arrive before the view exists, so the initialized check skips the refresh until prefs
     * and listeners are in place.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if ((isVisibleToUser) && (this.initialized)) {
            refreshState();
        }
    }

}
