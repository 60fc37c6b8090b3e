/*
 * Holds a SlidingTextTabLayout together with a title and a subtitle TextView for a data-bound
 * layout. The three views come in through the constructor, which stores each in a final field.
 * Nothing in this class binds data to them, and onFieldChange reports no field changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;

public abstract class AbstractTabTitleBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTextTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected AbstractTabTitleBinding(DataBindingComponent bindingComponent,
                                      View root, int localFieldCount,
                                      SlidingTextTabLayout tabLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
