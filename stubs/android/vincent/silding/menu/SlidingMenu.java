package vincent.silding.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the vincent.silding.menu left sliding menu, which no registry serves. It wraps the
 * activity's content and lays the menu over its left side, leaving menuOffset pixels of the
 * content showing; openMenu and closeMenu show and hide it without animation. There are no
 * gestures, fading or scrolling here, so the mode, touch, fade, scroll and callback settings have
 * no effect.
 */
public class SlidingMenu extends FrameLayout {
    private int menuOffset;
    private View menuView;

    public SlidingMenu(Activity activity) {
        super(activity);
    }

    public void setMode(int mode) {
    }

    public void setTouchMode(int touchMode) {
    }

    public void setMenuOffset(int menuOffset) {
        this.menuOffset = menuOffset;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
    }

    public void setFadeDegree(float fadeDegree) {
    }

    public void setScrollScale(float scrollScale) {
    }

    public void setMenuCallback(MenuCallback menuCallback) {
    }

    /** Moves the activity's content views into this layout and puts this layout in their place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        if (menuView != null) {
            removeView(menuView);
        }
        menuView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        int width = getResources().getDisplayMetrics().widthPixels - menuOffset;
        addView(menuView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.START));
        menuView.setVisibility(GONE);
    }

    public void openMenu(boolean animate) {
        menuView.setVisibility(VISIBLE);
        menuView.bringToFront();
    }

    public void closeMenu() {
        menuView.setVisibility(GONE);
    }

    public boolean isMenuShowing() {
        return menuView != null && menuView.getVisibility() == VISIBLE;
    }
}
