/*
 * Binds and releases AirFragment's view fields in the form ButterKnife generates.
 * ButterKnife.bind(fragment, view) constructs this class, and the constructor looks up each id in
 * the given view and assigns the matching field. unbind clears the same fields so the fragment no
 * longer holds the views. The fields in AirFragment are package-private, which lets this class in
 * the same package set them directly.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class AirFragment_ViewBinding implements Unbinder {
    private AirFragment target;

    public AirFragment_ViewBinding(AirFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the view or the view is not of the stated
        // class, and the quoted text names the field in that error.
        target.powerCB = Utils.findRequiredViewAsType(source, R.id.air_power_cb, "field 'powerCB'", ImageView.class);
        target.autoAirCB = Utils.findRequiredViewAsType(source, R.id.air_mode_auto_cb, "field 'autoAirCB'", ImageView.class);
        target.modeICECB = Utils.findRequiredViewAsType(source, R.id.air_mode_ice_cb, "field 'modeICECB'", ImageView.class);
        target.modeHotCB = Utils.findRequiredViewAsType(source, R.id.air_mode_hot_cb, "field 'modeHotCB'", ImageView.class);
        target.modeWetCB = Utils.findRequiredViewAsType(source, R.id.air_mode_wet_cb, "field 'modeWetCB'", ImageView.class);
        target.modeWindCB = Utils.findRequiredViewAsType(source, R.id.air_mode_wind_cb, "field 'modeWindCB'", ImageView.class);
        target.windAutoCB = Utils.findRequiredViewAsType(source, R.id.air_wind_auto_cb, "field 'windAutoCB'", ImageView.class);
        target.windLowSpeedCB = Utils.findRequiredViewAsType(source, R.id.air_wind_lowspeed_cb, "field 'windLowSpeedCB'", ImageView.class);
        target.windMidSpeedCB = Utils.findRequiredViewAsType(source, R.id.air_wind_mediumspeed_img, "field 'windMidSpeedCB'", ImageView.class);
        target.windHighSpeedCB = Utils.findRequiredViewAsType(source, R.id.air_wind_highspeed_cb, "field 'windHighSpeedCB'", ImageView.class);
        target.tempAddCB = Utils.findRequiredViewAsType(source, R.id.air_temp_add_btn, "field 'tempAddCB'", Button.class);
        target.tempDecCB = Utils.findRequiredViewAsType(source, R.id.air_temp_dec_btn, "field 'tempDecCB'", Button.class);
        target.tempTx = Utils.findRequiredViewAsType(source, R.id.air_temp_tx, "field 'tempTx'", TextView.class);
    }

    public void unbind() {
        AirFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this object keeps no reference to the fragment
        // afterward.
        this.target = null;
        target.powerCB = null;
        target.autoAirCB = null;
        target.modeICECB = null;
        target.modeHotCB = null;
        target.modeWetCB = null;
        target.modeWindCB = null;
        target.windAutoCB = null;
        target.windLowSpeedCB = null;
        target.windMidSpeedCB = null;
        target.windHighSpeedCB = null;
        target.tempAddCB = null;
        target.tempDecCB = null;
        target.tempTx = null;
    }
}
