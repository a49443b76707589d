/*
 * Assigns RoomServiceFragment's five view fields from the given source and gives the send button a
 * click listener tied to this binding and the fragment. unbind clears the fields, removes that
 * listener and forgets the target; calling it twice throws.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class RoomServiceFragment_ViewBinding implements Unbinder {
  private RoomServiceFragment target;

  /**
   * Held only so that unbind can remove the click listener set on the send button.
   */
  private View sendView;

  public RoomServiceFragment_ViewBinding(final RoomServiceFragment target, View source) {
    this.target = target;

    target.callBtn = Utils.findRequiredViewAsType(source, R.id.server_call_btn, "field 'callBtn'", Button.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.server_clear_btn, "field 'clearBtn'", Button.class);
    // The send button is looked up once and used for both the field and the listener, so both
    // refer to the same view.
    View view = Utils.findRequiredView(source, R.id.server_send_btn, "field 'sendBtn' and method 'sendServerText'");
    target.sendBtn = Utils.castView(view, R.id.server_send_btn, "field 'sendBtn'", Button.class);
    sendView = view;
    view.setOnClickListener(new SendServerTextListener(this, target));
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.server_edit, "field 'inputEd'", EditText.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.server_clear_layout, "field 'clearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callBtn = null;
    target.clearBtn = null;
    target.sendBtn = null;
    target.inputEd = null;
    target.clearLayout = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
