/*
 * Keeps a SlidingTextTabLayout and a title TextView for a data-bound layout. The subclass finds
 * both in its binding array and passes them to the constructor, after which the final fields never
 * change. There are no variables to bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class AbstractTitleTabsBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTextTabLayout tabLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The tab layout comes before the title here, which is the reverse of the slot order the
     * subclass reads them in (slot 2, then slot 1).
     */
    protected AbstractTitleTabsBinding(DataBindingComponent bindingComponent,
                                       View root, int localFieldCount,
                                       SlidingTextTabLayout tabLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
