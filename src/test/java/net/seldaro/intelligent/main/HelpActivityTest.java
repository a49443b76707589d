/*
 * Robolectric test of the help screen. Its list holds twelve entries, and the first is titled for
 * login. Tapping a title toggles that row's detail between hidden and shown, and the top-bar back
 * button finishes the screen.
 */
package net.seldaro.intelligent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import net.seldaro.intelligent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Runs an exact 480x4000 measure and layout pass before each lookup, so the first child
     * reflects the adapter's latest binding, then returns that child.
     */
    private View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(0);
    }

    @Test
    public void twelveEntriesThatExpandAndCollapse() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("帮助", activity.titleTx.getText().toString());
        RecyclerView list = activity.findViewById(R.id.help_recyclerview);
        assertEquals(12, list.getAdapter().getItemCount());
        Button title = row(list).findViewById(R.id.list_item_help_title_cb);
        assertEquals("登录", title.getText().toString());
        assertEquals(View.GONE, row(list).findViewById(R.id.list_item_help_detail).getVisibility());
        title.performClick();
        // Idling the main looper runs any work the click posted before the detail's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.list_item_help_detail).getVisibility());
        // The row is fetched again rather than reusing title, because rebinding after the first
        // toggle may have replaced the view.
        row(list).findViewById(R.id.list_item_help_title_cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list).findViewById(R.id.list_item_help_detail).getVisibility());

        activity.findViewById(R.id.topbar_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
