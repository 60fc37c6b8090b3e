/*
 * Declares a tabbed pager layout: a root layout, a sliding tab title strip, a divider view and a
 * ViewPager. It also holds a click listener that a subclass sets. The views are fixed at
 * construction and are exposed as final fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final SlidingTextTabLayout tabTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager vpContainer;
    /**
     * Stays null until a subclass's setClickListener assigns it.
     */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * The four views are stored in parameter order; TabTitleBinding fills them from slots 2, 3, 1
     * and 4 of its lookup array.
     */
    protected TabPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llRoot
        , SlidingTextTabLayout tabTitle
        , View viewLine
        , ViewPager vpContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.tabTitle = tabTitle;
        this.viewLine = viewLine;
        this.vpContainer = vpContainer;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * No observable fields are tracked, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
