/*
 * Caps the height of a RecyclerView. The constructor reads android:maxHeight in pixels, or
 * converts 300dp by screen density if it is not given. onMeasure turns any height spec other than
 * EXACTLY into an AT_MOST spec no larger than that cap, so the list wraps its rows up to the cap
 * and scrolls past it.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that grows with its rows up to android:maxHeight (300dp when not given), then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = array.getDimensionPixelSize(0, (int) (300 * getResources().getDisplayMetrics().density));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // UNSPECIFIED, as inside a scrolling parent, gets the cap itself. AT_MOST gets the
            // smaller of the parent's limit and the cap: a parent limit of 500px with a cap of
            // 900px gives 500px.
            int limit = mode == MeasureSpec.AT_MOST
                    ? Math.min(MeasureSpec.getSize(heightSpec), maxHeight) : maxHeight;
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
