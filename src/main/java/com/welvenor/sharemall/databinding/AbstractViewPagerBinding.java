/*
 * Base binding exposing a single support ViewPager found in the inflated layout. It has no
 * observable fields, so field changes never cause a rebind, and subclasses keep their own dirty
 * state.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class AbstractViewPagerBinding extends ViewDataBinding {
    /**
     * Public and final: it is assigned once in the constructor and callers reach it directly.
     */
    @NonNull
    public final ViewPager viewPager;

    protected AbstractViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
