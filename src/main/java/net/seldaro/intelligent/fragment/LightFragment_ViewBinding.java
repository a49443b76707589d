/*
 * Fills LightFragment's four toggle fields from a view tree by id and clears them again on unbind.
 * findRequiredViewAsType throws if an id is missing or its view is not an ImageView, so the layout
 * must contain all four.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class LightFragment_ViewBinding implements Unbinder {
  private LightFragment target;

  public LightFragment_ViewBinding(LightFragment target, View source) {
    this.target = target;

    target.mainCB = Utils.findRequiredViewAsType(source, R.id.light_main_checkbox, "field 'mainCB'", ImageView.class);
    target.washCB = Utils.findRequiredViewAsType(source, R.id.light_wash_checkbox, "field 'washCB'", ImageView.class);
    target.wash2CB = Utils.findRequiredViewAsType(source, R.id.light_wash2_checkbox, "field 'wash2CB'", ImageView.class);
    target.groundCB = Utils.findRequiredViewAsType(source, R.id.light_ground_checkbox, "field 'groundCB'", ImageView.class);
  }

  @Override
  public void unbind() {
    LightFragment target = this.target;
    // A binding may be unbound once; target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainCB = null;
    target.washCB = null;
    target.wash2CB = null;
    target.groundCB = null;
  }
}
