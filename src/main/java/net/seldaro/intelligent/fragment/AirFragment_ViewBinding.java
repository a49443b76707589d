package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

/**
 * Fills each bound AirFragment field from the given view. unbind sets them all back to null.
 */
public class AirFragment_ViewBinding implements Unbinder {
    private AirFragment target;

    public AirFragment_ViewBinding(AirFragment paramAirFragment, View paramView) {
        this.target = paramAirFragment;
        // Each lookup fails when the id is missing or the view has another type. The quoted field
        // name appears in that error.
        paramAirFragment.powerCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_power_cb, "field 'powerCB'", ImageView.class));
        paramAirFragment.autoAirCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_mode_auto_cb, "field 'autoAirCB'", ImageView.class));
        paramAirFragment.modeICECB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_mode_ice_cb, "field 'modeICECB'", ImageView.class));
        paramAirFragment.modeHotCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_mode_hot_cb, "field 'modeHotCB'", ImageView.class));
        paramAirFragment.modeWetCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_mode_wet_cb, "field 'modeWetCB'", ImageView.class));
        paramAirFragment.modeWindCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_mode_wind_cb, "field 'modeWindCB'", ImageView.class));
        paramAirFragment.windAutoCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_wind_auto_cb, "field 'windAutoCB'", ImageView.class));
        paramAirFragment.windLowSpeedCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_wind_lowspeed_cb, "field 'windLowSpeedCB'", ImageView.class));
        paramAirFragment.windMidSpeedCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_wind_mediumspeed_img, "field 'windMidSpeedCB'", ImageView.class));
        paramAirFragment.windHighSpeedCB = ((ImageView) Utils.findRequiredViewAsType(paramView, R.id.air_wind_highspeed_cb, "field 'windHighSpeedCB'", ImageView.class));
        paramAirFragment.tempAddCB = ((Button) Utils.findRequiredViewAsType(paramView, R.id.air_temp_add_btn, "field 'tempAddCB'", Button.class));
        paramAirFragment.tempDecCB = ((Button) Utils.findRequiredViewAsType(paramView, R.id.air_temp_dec_btn, "field 'tempDecCB'", Button.class));
        paramAirFragment.tempTx = ((TextView) Utils.findRequiredViewAsType(paramView, R.id.air_temp_tx, "field 'tempTx'", TextView.class));
    }

    /**
     * Clears target first so a second call throws instead of running again. Afterwards every bound
     * field is null, and AirFragment must not use them until it is bound again.
     */
    public void unbind() {
        AirFragment localAirFragment = this.target;
        if (localAirFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        localAirFragment.powerCB = null;
        localAirFragment.autoAirCB = null;
        localAirFragment.modeICECB = null;
        localAirFragment.modeHotCB = null;
        localAirFragment.modeWetCB = null;
        localAirFragment.modeWindCB = null;
        localAirFragment.windAutoCB = null;
        localAirFragment.windLowSpeedCB = null;
        localAirFragment.windMidSpeedCB = null;
        localAirFragment.windHighSpeedCB = null;
        localAirFragment.tempAddCB = null;
        localAirFragment.tempDecCB = null;
        localAirFragment.tempTx = null;
    }
}
