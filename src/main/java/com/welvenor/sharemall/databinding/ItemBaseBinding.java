/*
 * Holds references to a fixed set of item views, plus three bindable values: a title, a count and
 * a click listener. The views are passed in once through the constructor and cannot be reassigned.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    /**
     * title, count and clickListener are null until something assigns them, and count is a boxed
     * Integer, so code reading it must handle null.
     */
    protected String title;
    protected Integer count;
    protected View.OnClickListener clickListener;

    /**
     * The seven views are stored in the order received, so callers must pass them in that exact
     * order.
     */
    protected ItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivLeft
        , ImageView ivRight
        , LinearLayout llTop
        , LinearLayout llBottom
        , RelativeLayout rlContent
        , TextView tvPrimary
        , TextView tvSecondary
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.rlContent = rlContent;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }

    /**
     * No observable fields are tracked, so a field change never leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
