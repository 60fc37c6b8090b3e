/*
 * Holds final references to a tabbed layout's back and share icons, SlidingTextTabLayout, content
 * container, divider and ViewPager, set once by a subclass constructor. Callers wire tabs and
 * pages through these public fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class ShareTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final SlidingTextTabLayout tabLayout;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are matched by position. There is no included binding, so nothing is registered as
     * contained.
     */
    protected ShareTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivBack,
                              ImageView ivShare, SlidingTextTabLayout tabLayout, RelativeLayout rlContent, View divider, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.tabLayout = tabLayout;
        this.rlContent = rlContent;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
