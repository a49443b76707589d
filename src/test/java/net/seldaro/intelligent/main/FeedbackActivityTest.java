/*
 * Robolectric test of the feedback screen's submit checks with a guest logged in. Repeated submits
 * show that the service, hygiene and romance ratings are demanded in that order. An empty stored
 * ipAddr then blocks sending. With an address stored and a comment typed, the submit produces a
 * thank-you toast and a dialog, and the top-bar back button finishes the screen.
 */
package net.seldaro.intelligent.main;

import static net.seldaro.intelligent.service.TestRig.GUEST;
import static net.seldaro.intelligent.service.TestRig.click;
import static net.seldaro.intelligent.service.TestRig.loggedIn;
import static net.seldaro.intelligent.service.TestRig.prefs;
import static net.seldaro.intelligent.service.TestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import net.seldaro.intelligent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Clicks the child at index stars - 1 of the rating bar, so stars 4 picks the fourth child;
     * this relies on the bar being a ViewGroup with one child per star.
     */
    private void rate(FeedbackActivity activity, int barId, int stars) {
        ((ViewGroup) activity.findViewById(barId)).getChildAt(stars - 1).performClick();
    }

    private void submitAndExpect(FeedbackActivity activity, String message) {
        click(activity, R.id.feedback_submit_btn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRatingIsRequiredThenTheFeedbackReachesTheApi() throws Exception {
        loggedIn(GUEST);
        // With ipAddr empty, the fully rated form is still refused by the last check, which
        // reports that the room has no usable device.
        prefs().put("ipAddr", "");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("评论反馈", activity.titleTx.getText().toString());
        submitAndExpect(activity, "请给我们的服务评分");
        rate(activity, R.id.feedback_server_myratingbar, 4);
        submitAndExpect(activity, "请给我们的卫生评分");
        rate(activity, R.id.feedback_hygiene_myratingbar, 5);
        submitAndExpect(activity, "请给我们的浪漫程度评分");
        rate(activity, R.id.feedback_romantic_myratingbar, 3);
        assertEquals(3, activity.romanticRatingbar.getRating());
        submitAndExpect(activity, "您入住的房间暂时没有可用的设备");

        // Storing an address lets the same activity pass that last check on the next submit.
        prefs().put("ipAddr", "127.0.0.1");
        ((EditText) activity.findViewById(R.id.feedback_comment_edit)).setText("房间很干净");
        click(activity, R.id.feedback_submit_btn);
        // The thank-you result does not arrive straight after the click, so the test polls for the
        // toast instead of asserting at once.
        waitFor(() -> "感谢您的评价！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        click(activity, R.id.topbar_left_btn);
        assertTrue(activity.isFinishing());
    }
}
