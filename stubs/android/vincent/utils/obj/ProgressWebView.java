/*
 * Only passes its arguments to WebView's constructor.
 */
package vincent.utils.obj;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in for vincent.utils.obj.ProgressWebView: a plain WebView. */
public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
