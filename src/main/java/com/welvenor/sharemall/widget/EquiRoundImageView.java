package com.welvenor.sharemall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welvenor.baselibrary.widget.RoundImageView;

/**
 * A rounded image as tall as it is wide, for square goods pictures in grids.
 */
public class EquiRoundImageView extends RoundImageView {

    public EquiRoundImageView(Context context) {
        super(context);
    }

    public EquiRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
