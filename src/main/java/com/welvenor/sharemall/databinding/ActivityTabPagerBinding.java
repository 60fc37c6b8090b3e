/*
 * Base binding for a tab-and-pager layout. It exposes the root layout, the sliding tab strip and
 * the ViewPager as public final fields. It also holds a protected click listener field that the
 * implementation's setter fills, and its onFieldChange never asks for a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class ActivityTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SlidingTextTabLayout tlGroup;

    @NonNull
    public final ViewPager vpGroup;

    protected ActivityTabPagerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout
        , SlidingTextTabLayout tlGroup
        , ViewPager vpGroup
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.tlGroup = tlGroup;
        this.vpGroup = vpGroup;
    }

    /**
     * Filled by the implementation's setClickListener, either directly or through setVariable with
     * BR.clickListener.
     */
    protected View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
