/*
 * Declares the view fields and variable slots for a coupon item layout: an icon image, a price
 * view and a name text, plus a coupon entity and a click listener. The constructor passes the root
 * view on to ViewDataBinding and keeps the three child views it is given.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

public abstract class CouponItemBinding3 extends android.databinding.ViewDataBinding {

    /**
     * Nothing in this class reads or writes coupon or clickListener; they are left for subclasses.
     */
    protected MineCouponEntity coupon;
    protected android.view.View.OnClickListener clickListener;
    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.welvenor.sharemall.widget.MoneyUnitTextView priceText;
    @NonNull
    public final android.widget.TextView nameText;

    protected CouponItemBinding3(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
                                 , android.widget.ImageView iconImage
            , com.welvenor.sharemall.widget.MoneyUnitTextView priceText
            , android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.nameText = nameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
