/*
 * Assigns MainFragment's five button fields by id from the given view tree and sets them back to
 * null on unbind. findRequiredViewAsType throws if a view is missing or is not a Button, so the
 * layout must contain all five ids.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.batheCB = Utils.findRequiredViewAsType(source, R.id.main_bathe_checkbox, "field 'batheCB'", Button.class);
    target.toiletCB = Utils.findRequiredViewAsType(source, R.id.main_toilet_checkbox, "field 'toiletCB'", Button.class);
    target.washCB = Utils.findRequiredViewAsType(source, R.id.main_wash_checkbox, "field 'washCB'", Button.class);
    target.sleepCB = Utils.findRequiredViewAsType(source, R.id.main_sleep_checkbox, "field 'sleepCB'", Button.class);
    target.wakeupCB = Utils.findRequiredViewAsType(source, R.id.main_wakeup_checkbox, "field 'wakeupCB'", Button.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Each binding unbinds once; target is cleared below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batheCB = null;
    target.toiletCB = null;
    target.washCB = null;
    target.sleepCB = null;
    target.wakeupCB = null;
  }
}
