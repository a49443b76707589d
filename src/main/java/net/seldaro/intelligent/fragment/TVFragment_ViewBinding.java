/*
 * Looks up the fourteen remote-control buttons of a TV fragment's layout by id and stores them in
 * that fragment's fields, then clears those fields again on unbind. The constructor needs an
 * inflated view that holds every id, and unbind may be called only once per instance.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class TVFragment_ViewBinding implements Unbinder {
    private TVFragment target;

    /**
     * Each lookup throws an exception naming the field if its id is absent from source or the view
     * is not a Button, so a layout missing any one of the fourteen ids cannot bind at all.
     */
    public TVFragment_ViewBinding(TVFragment target, View source) {
        this.target = target;
        target.tvPowerBtn = Utils.findRequiredViewAsType(source, R.id.tv_power_btn, "field 'tvPowerBtn'", Button.class);
        target.tvVolAdd = Utils.findRequiredViewAsType(source, R.id.tv_volume_add, "field 'tvVolAdd'", Button.class);
        target.tvVolDec = Utils.findRequiredViewAsType(source, R.id.tv_volume_dec, "field 'tvVolDec'", Button.class);
        target.tvChannelAdd = Utils.findRequiredViewAsType(source, R.id.tv_channel_add, "field 'tvChannelAdd'", Button.class);
        target.tvChannelDec = Utils.findRequiredViewAsType(source, R.id.tv_channel_dec, "field 'tvChannelDec'", Button.class);
        target.tvChannelChange = Utils.findRequiredViewAsType(source, R.id.tv_channel_change_btn, "field 'tvChannelChange'", Button.class);
        target.tvUpBtn = Utils.findRequiredViewAsType(source, R.id.tv_center_top_btn, "field 'tvUpBtn'", Button.class);
        target.tvBottomBtn = Utils.findRequiredViewAsType(source, R.id.tv_center_bottom_btn, "field 'tvBottomBtn'", Button.class);
        target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_center_left_btn, "field 'tvLeftBtn'", Button.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_center_right_btn, "field 'tvRightBtn'", Button.class);
        target.tvOKBtn = Utils.findRequiredViewAsType(source, R.id.tv_center_ok_btn, "field 'tvOKBtn'", Button.class);
        target.tvMenuBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_menu_btn, "field 'tvMenuBtn'", Button.class);
        target.tvBackBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_back_btn, "field 'tvBackBtn'", Button.class);
        target.tvHomeBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home_btn, "field 'tvHomeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        TVFragment target = this.target;
        // The target reference doubles as the bound flag: a second unbind sees null and throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object keeps no reference to the fragment once
        // unbinding starts.
        this.target = null;
        // Nulling every view field lets the old view tree be collected while the fragment object
        // lives on, and any later use of a button then fails at once with a NullPointerException.
        target.tvPowerBtn = null;
        target.tvVolAdd = null;
        target.tvVolDec = null;
        target.tvChannelAdd = null;
        target.tvChannelDec = null;
        target.tvChannelChange = null;
        target.tvUpBtn = null;
        target.tvBottomBtn = null;
        target.tvLeftBtn = null;
        target.tvRightBtn = null;
        target.tvOKBtn = null;
        target.tvMenuBtn = null;
        target.tvBackBtn = null;
        target.tvHomeBtn = null;
    }
}
