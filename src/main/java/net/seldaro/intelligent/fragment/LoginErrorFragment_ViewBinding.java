/*
 * Assigns LoginErrorFragment's title text view and two top-bar buttons from a view tree by id, and
 * nulls them on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType
 * throw.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class LoginErrorFragment_ViewBinding implements Unbinder {
  private LoginErrorFragment target;

  public LoginErrorFragment_ViewBinding(LoginErrorFragment target, View source) {
    this.target = target;

    target.titleTx = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'titleTx'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.topbar_left_btn, "field 'leftBtn'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.topbar_right_btn, "field 'rightBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LoginErrorFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTx = null;
    target.leftBtn = null;
    target.rightBtn = null;
  }
}
