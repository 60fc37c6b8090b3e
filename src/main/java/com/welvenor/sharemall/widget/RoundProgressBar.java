/*
 * Styles a horizontal ProgressBar with a two-layer drawable built in code. The background layer is
 * a light grey rounded rectangle. The progress layer is a red rounded rectangle inside a
 * horizontal ClipDrawable, so the red is revealed from the start edge in proportion to progress.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with rounded ends: a grey track filled in red from the left.
 */
public class RoundProgressBar extends ProgressBar {

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // A 4dp corner radius, for example 8px at density 2.
        float radius = 4 * getResources().getDisplayMetrics().density;
        Drawable progress = new ClipDrawable(rounded(0xFFE53935, radius), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{rounded(0xFFEEEEEE, radius), progress});
        // ProgressBar looks layers up by these ids, and sets the clip level of the progress layer
        // as progress changes.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
