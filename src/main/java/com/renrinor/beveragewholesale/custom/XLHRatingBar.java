/*
 * Builds its stars in code. The two-argument constructor adds five fixed-size ImageViews, each
 * with a click handler bound to its own count, and then paints the default state. setCountSelected
 * is where both the stored count and the star images change. A tap goes through it before the
 * listener is told.
 */
package com.renrinor.beveragewholesale.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of 5 star ImageViews; tapping a star selects that many and tells the listener. Starts at
 * 5 selected.
 */
public class XLHRatingBar extends LinearLayout {

    private static final int STARS = 5;
    private int countSelected = STARS;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 20dp to pixels, rounding to the nearest pixel. For example, density 2.625 gives
        // 52.5, and adding 0.5 truncates to 53.
        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < STARS; i++) {
            // Star index i selects i + 1 stars; each handler keeps its own final copy of the
            // count.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The images update before the listener hears of it. A direct setCountSelected
                    // call from code updates the images without notifying the listener.
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(count);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
        // Paints the default of 5 selected stars, since the new ImageViews start with no image.
        setCountSelected(countSelected);
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int count) {
        // The value is clamped to 0 to 5, so 7 becomes 5 and -1 becomes 0. The loop assumes the
        // first five children are the star ImageViews added by the constructor.
        countSelected = Math.max(0, Math.min(STARS, count));
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
