/*
 * Binds the login screen's two buttons and two text fields by id into the activity's fields, and
 * clears them again on a single unbind.
 */
package net.seldaro.intelligent.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if its id is missing or its view is not
        // the expected type.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'submitBtn'", Button.class);
        target.getIPBtn = Utils.findRequiredViewAsType(source, R.id.login_getip_btn, "field 'getIPBtn'", Button.class);
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.login_account_ed, "field 'accountEt'", EditText.class);
        target.addressIPEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_ed, "field 'addressIPEt'", EditText.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.submitBtn = null;
        target.getIPBtn = null;
        target.accountEt = null;
        target.addressIPEt = null;
    }
}
