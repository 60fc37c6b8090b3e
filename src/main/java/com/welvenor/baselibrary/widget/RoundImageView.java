package com.welvenor.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image view with rounded corners. Without a radius from the layout, the corners get 5dp.
 */
public class RoundImageView extends RoundedImageView {

    private static final float DEFAULT_RADIUS_DP = 5f;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getMaxCornerRadius() <= 0) {
            setCornerRadius(DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density);
        }
    }
}
