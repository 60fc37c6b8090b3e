/*
 * Keeps four text views of a bound layout as public final fields so screen code can reach them
 * directly, and it reports no observable field changes, so it never starts a rebind on its own.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class DetailTextBindingBase extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView mTextFirst;
    @NonNull
    public final android.widget.TextView mTextSecond;
    @NonNull
    public final android.widget.TextView mTextThird;
    @NonNull
    public final android.widget.TextView mTextFourth;

    /**
     * Passes the component, root and local field count up to ViewDataBinding, then keeps each view
     * as given; the caller decides which layout view goes into which slot.
     */
    protected DetailTextBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView TextFirst
        , android.widget.TextView TextSecond
        , android.widget.TextView TextThird
        , android.widget.TextView TextFourth
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mTextFirst = TextFirst;
        this.mTextSecond = TextSecond;
        this.mTextThird = TextThird;
        this.mTextFourth = TextFourth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
