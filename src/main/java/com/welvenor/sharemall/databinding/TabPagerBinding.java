/*
 * Exposes a sliding text tab layout and a view pager as final fields, which a subclass fills after
 * mapping the layout. No observable fields are tracked, so onFieldChange always returns false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTextTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * tlTitle becomes tabLayout and vpContent becomes viewPager. localFieldCount passes through to
     * ViewDataBinding, and the subclass gives 0.
     */
    protected TabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SlidingTextTabLayout tlTitle, ViewPager vpContent) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tlTitle;
        this.viewPager = vpContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
