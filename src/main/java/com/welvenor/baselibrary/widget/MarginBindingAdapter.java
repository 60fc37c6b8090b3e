package com.welvenor.baselibrary.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margin setters the layouts' bindings call, in pixels. A view whose layout params carry no
 * margins is left as it is.
 */
public class MarginBindingAdapter {

    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;

    public static void setMarginLeft(View view, float margin) {
        setMargin(view, LEFT, margin);
    }

    public static void setMarginRight(View view, float margin) {
        setMargin(view, RIGHT, margin);
    }

    /** The gap above a list row, such as none for the first row and a spacing for the rest. */
    public static void setMarginTop(View view, float margin) {
        setMargin(view, TOP, margin);
    }

    private static void setMargin(View view, int side, float margin) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int value = Math.round(margin);
        if (side == LEFT) {
            params.leftMargin = value;
        } else if (side == TOP) {
            params.topMargin = value;
        } else {
            params.rightMargin = value;
        }
        view.setLayoutParams(params);
    }
}
