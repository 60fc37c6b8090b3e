/*
 * Holds the flexbox tag area, the couponButton layout and the clickHandler variable, which a
 * subclass stores and binds onto the button. The constructor keeps the views the subclass maps.
 * Since nothing observable is tracked, a field change reports no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CouponTagsBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final LinearLayout couponButton;
    // variables
    protected android.view.View.OnClickListener clickHandler;

    protected CouponTagsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FlexboxLayout tagsLayout
        , LinearLayout couponButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tagsLayout = tagsLayout;
        this.couponButton = couponButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
