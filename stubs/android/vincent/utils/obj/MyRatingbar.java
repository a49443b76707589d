/*
 * setStarCount rebuilds the stars and lowers a kept rating to the new count. drawStars colours the
 * first rating stars orange and the rest light gray.
 */
package vincent.utils.obj;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for vincent.utils.obj.MyRatingbar: a row of tappable stars. Tapping the n-th star
 * chooses n stars; the rating is 0 until the user taps one.
 */
public class MyRatingbar extends LinearLayout implements View.OnClickListener {
    private int rating = 0;

    public MyRatingbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStarCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView star = new TextView(getContext());
            star.setText("★");
            star.setTextSize(28);
            star.setTag(i + 1);
            star.setOnClickListener(this);
            addView(star);
        }
        rating = Math.min(rating, count);
        drawStars();
    }

    public int getRating() {
        return rating;
    }

    @Override
    public void onClick(View star) {
        rating = (Integer) star.getTag();
        drawStars();
    }

    private void drawStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(255, 160, 0) : Color.LTGRAY);
        }
    }
}
