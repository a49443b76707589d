/*
 * Binds the help screen's title text, its two top-bar buttons and its RecyclerView by id, and
 * clears them again on a single unbind.
 */
package net.seldaro.intelligent.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type throws an exception naming the field, so the
        // layout must supply all four views.
        target.titleTx = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'titleTx'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.topbar_left_btn, "field 'backBtn'", Button.class);
        target.helpBtn = Utils.findRequiredViewAsType(source, R.id.topbar_right_btn, "field 'helpBtn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.help_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTx = null;
        target.backBtn = null;
        target.helpBtn = null;
        target.recyclerView = null;
    }
}
