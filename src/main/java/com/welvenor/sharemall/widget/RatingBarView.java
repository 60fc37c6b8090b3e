/*
 * Builds the five star views once in the constructor and repaints them from the star field.
 * showStars colours the first star-many dots as on and the rest as off. setStar clamps and stores
 * the rating and clickability, then repaints. Each star's click handler calls setStar with its own
 * 1-based level, then notifies the listener with this view.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars for a rating from 0 to 5. When clickable, tapping the n-th star sets the rating to n
 * and tells the listener.
 */
public class RatingBarView extends LinearLayout {

    public interface OnRatingListener {
        void onRatingChanged(Object view, int level);
    }

    private static final int STAR_COUNT = 5;
    private static final int ON_COLOR = 0xFFFFB300;
    private static final int OFF_COLOR = 0xFFDDDDDD;

    private int star;
    private boolean clickable = true;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Star size and gap scale with density: at density 2 each star is 32px wide with an 8px
        // right margin.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int level = i + 1;
            ImageView starView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            starView.setOnClickListener(v -> {
                if (clickable) {
                    // Passing true keeps the bar clickable after a tap. The listener hears only
                    // about taps, not about setStar calls made from code.
                    setStar(level, true);
                    if (onRatingListener != null) {
                        onRatingListener.onRatingChanged(this, level);
                    }
                }
            });
            addView(starView, params);
        }
        // Paints the initial rating of 0, all stars off, before any setStar call.
        showStars();
    }

    /**
     * Shows a rating, clamped to 0..5; clickable false makes the bar display only.
     */
    public void setStar(int star, boolean clickable) {
        // Out-of-range ratings are clamped: -2 becomes 0 and 7 becomes 5.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        this.clickable = clickable;
        showStars();
    }

    public void setOnRatingListener(OnRatingListener listener) {
        onRatingListener = listener;
    }

    private void showStars() {
        for (int i = 0; i < STAR_COUNT; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // With star 3, indices 0 to 2 are on and indices 3 and 4 are off.
            dot.setColor(i < star ? ON_COLOR : OFF_COLOR);
            ((ImageView) getChildAt(i)).setImageDrawable(dot);
        }
    }
}
