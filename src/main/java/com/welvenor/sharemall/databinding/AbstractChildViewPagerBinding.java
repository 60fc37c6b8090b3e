/*
 * Base binding exposing one ChildAutoHeightViewPager from an inflated layout. The subclass locates
 * the view and passes it in. Because no observable fields are tracked, field-change callbacks
 * never trigger a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

public abstract class AbstractChildViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ChildAutoHeightViewPager viewPager;

    protected AbstractChildViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ChildAutoHeightViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once and public, so callers reach the pager directly instead of searching the
        // view tree.
        this.viewPager = viewPager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
