/*
 * Binds the window fragment's open, close and stop buttons by id and clears them on unbind, which
 * may run only once per instance.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class WindowFragment_ViewBinding implements Unbinder {
    private WindowFragment target;

    public WindowFragment_ViewBinding(WindowFragment target, View source) {
        this.target = target;
        // Throws an exception naming the field when an id is missing or its view is not a Button.
        target.openCB = Utils.findRequiredViewAsType(source, R.id.window_open_checkbox, "field 'openCB'", Button.class);
        target.closeCB = Utils.findRequiredViewAsType(source, R.id.window_close_checkbox, "field 'closeCB'", Button.class);
        target.stopCB = Utils.findRequiredViewAsType(source, R.id.window_stop_checkbox, "field 'stopCB'", Button.class);
    }

    @Override
    public void unbind() {
        WindowFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.openCB = null;
        target.closeCB = null;
        target.stopCB = null;
    }
}
