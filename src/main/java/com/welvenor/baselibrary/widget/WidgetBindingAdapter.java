package com.welvenor.baselibrary.widget;

import android.widget.TextView;

/**
 * Text setters the layouts' bindings call for values that are not strings.
 */
public class WidgetBindingAdapter {

    /** Shows a number as text (a plain int given to setText would be read as a resource id). */
    public static void bindTextViewInt(TextView view, int value) {
        view.setText(String.valueOf(value));
    }
}
