/*
 * Adds nothing to XERecyclerView; it only passes through the two constructors used from code and
 * from layouts.
 */
package com.welvenor.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list the layouts name.
 */
public class MyXRecyclerView extends XERecyclerView {

    public MyXRecyclerView(Context context) {
        super(context);
    }

    public MyXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
