/*
 * Collects three star ratings and a free-text comment and submits them through ServiceApi, passing
 * a FeedbackResponseHandler that holds this activity. A submit is refused with a toast until all
 * three ratings are non-zero and an address is stored in prefs. A loading dialog kept in one field
 * can be shown, and it is dismissed when the activity pauses.
 */
package net.seldaro.intelligent.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import net.seldaro.intelligent.R;
import net.seldaro.intelligent.base.BaseActivity;
import net.seldaro.intelligent.service.ServiceApi;

import vincent.utils.obj.MyRatingbar;

public class FeedbackActivity extends BaseActivity{
    @BindView(R.id.topbar_title) TextView titleTx;
    @BindView(R.id.topbar_left_btn) Button backBtn;
    @BindView(R.id.topbar_right_btn) Button helpBtn;
    @BindView(R.id.feedback_comment_edit) EditText commentEt;
    @BindView(R.id.feedback_submit_btn) Button submitBtn;
    @BindView(R.id.feedback_hygiene_myratingbar) MyRatingbar hygieneRatingbar;
    @BindView(R.id.feedback_romantic_myratingbar) MyRatingbar romanticRatingbar;
    @BindView(R.id.feedback_server_myratingbar) MyRatingbar serverRatingbar;

    Dialog progressDialog = null;

    /**
     * Dismisses any earlier dialog first so the field never refers to two. The content is set
     * after show() because an AlertDialog installs its own layout when first shown, and that would
     * replace an earlier setContentView.
     */
    static void showProgressDialog(FeedbackActivity activity, Context context) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        activity.progressDialog = new AlertDialog.Builder(context).create();
        activity.progressDialog.show();
        activity.progressDialog.setContentView(R.layout.loading_process_dialog);
        // Touches outside the dialog cannot close it; here it is closed only through
        // dismissProgressDialog.
        activity.progressDialog.setCanceledOnTouchOutside(false);
    }

    final void dismissProgressDialog() {
        // The field is cleared only when a dialog that was showing got dismissed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }

    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initViews() {

        titleTx.setText("评论反馈");
        submitBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        helpBtn.setVisibility(View.GONE);

        // Each bar gets five stars, so a rating runs from 0, meaning not rated, up to 5.
        serverRatingbar.setStarCount(5);
        hygieneRatingbar.setStarCount(5);
        romanticRatingbar.setStarCount(5);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topbar_left_btn: {
                finish();
            }
            break;
            case R.id.feedback_submit_btn: {
                // Ratings are checked in the order service, hygiene, romance, and the first one
                // still at 0 shows its own toast and stops the submit; with ratings 3, 0, 0 only
                // the hygiene toast appears.
                String comment = commentEt.getText().toString();
                int serverlevel = serverRatingbar.getRating();
                int hygienelevel = hygieneRatingbar.getRating();
                int romanticlevel = romanticRatingbar.getRating();
                if (serverlevel == 0) {
                    Toast.makeText(this, "请给我们的服务评分",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (hygienelevel == 0) {
                    Toast.makeText(this, "请给我们的卫生评分",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (romanticlevel == 0) {
                    Toast.makeText(this, "请给我们的浪漫程度评分",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the presence of a stored address is checked here; the address itself is not
                // passed to the submit call.
                String ipAddr = prefs.getString("ipAddr", "");
                if ("".equals(ipAddr)) {
                    Toast.makeText(this, "您入住的房间暂时没有可用的设备",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Room name, account and branch come from BaseActivity getters.
                ServiceApi.getInstance().submitEvaluation(serverlevel, hygienelevel, romanticlevel,getRoomName(), getAccount(), getBranch(), comment, new FeedbackResponseHandler(this));
                return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the dialog so it does not outlive the visible activity.
        this.dismissProgressDialog();
    }
}
