/*
 * Binds the feedback screen's title, top-bar buttons, comment field, submit button and three
 * rating bars by id into the activity's fields, and clears them on unbind. Binding needs an
 * inflated layout holding all eight ids, and unbinding is allowed once per instance.
 */
package net.seldaro.intelligent.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.seldaro.intelligent.R;

import vincent.utils.obj.MyRatingbar;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        // The target is kept so unbind can find the fields to clear.
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the three rating views must be MyRatingbar instances.
        target.titleTx = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'titleTx'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.topbar_left_btn, "field 'backBtn'", Button.class);
        target.helpBtn = Utils.findRequiredViewAsType(source, R.id.topbar_right_btn, "field 'helpBtn'", Button.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.feedback_comment_edit, "field 'commentEt'", EditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.feedback_submit_btn, "field 'submitBtn'", Button.class);
        target.hygieneRatingbar = Utils.findRequiredViewAsType(source, R.id.feedback_hygiene_myratingbar, "field 'hygieneRatingbar'", MyRatingbar.class);
        target.romanticRatingbar = Utils.findRequiredViewAsType(source, R.id.feedback_romantic_myratingbar, "field 'romanticRatingbar'", MyRatingbar.class);
        target.serverRatingbar = Utils.findRequiredViewAsType(source, R.id.feedback_server_myratingbar, "field 'serverRatingbar'", MyRatingbar.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this point, any handler that still reads these fields gets null.
        target.titleTx = null;
        target.backBtn = null;
        target.helpBtn = null;
        target.commentEt = null;
        target.submitBtn = null;
        target.hygieneRatingbar = null;
        target.romanticRatingbar = null;
        target.serverRatingbar = null;
    }
}
