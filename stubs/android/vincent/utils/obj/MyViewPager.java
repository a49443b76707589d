/*
 * Only passes its arguments to ViewPager's constructor.
 */
package vincent.utils.obj;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Stand-in for vincent.utils.obj.MyViewPager: a plain ViewPager. */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
