/*
 * Looks up SettingFragment's seven views by id in the given source and assigns them to its fields.
 * A missing id or a mismatched type fails during lookup, with a message naming the field. unbind
 * sets every field back to null and drops the target, and it throws if it has already run.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind, which is how a second unbind is
   * detected.
   */
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.ipAddrEdit = Utils.findRequiredViewAsType(source, R.id.setting_ip_address, "field 'ipAddrEdit'", EditText.class);
    target.portEdit = Utils.findRequiredViewAsType(source, R.id.setting_address_io, "field 'portEdit'", EditText.class);
    target.idCardEdit = Utils.findRequiredViewAsType(source, R.id.setting_idcar_number, "field 'idCardEdit'", EditText.class);
    target.ipAddrTx = Utils.findRequiredViewAsType(source, R.id.setting_ip_address_tx, "field 'ipAddrTx'", TextView.class);
    target.portTx = Utils.findRequiredViewAsType(source, R.id.setting_address_io_tx, "field 'portTx'", TextView.class);
    target.idCardTx = Utils.findRequiredViewAsType(source, R.id.setting_idcar_number_tx, "field 'idCardTx'", TextView.class);
    target.reConnectBtn = Utils.findRequiredViewAsType(source, R.id.setting_reconnect_btn, "field 'reConnectBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are removed here because this binding sets none, so the fragment's own listener
    // on the reconnect button stays on the view.
    target.ipAddrEdit = null;
    target.portEdit = null;
    target.idCardEdit = null;
    target.ipAddrTx = null;
    target.portTx = null;
    target.idCardTx = null;
    target.reConnectBtn = null;
  }
}
