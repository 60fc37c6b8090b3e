/*
 * Abstract base for a coupon item binding: it holds the price text view and protected slots for
 * the item position, a click listener, the coupon entity and a count, leaving subclasses to store
 * them and to define setPosition.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class CouponBaseBinding extends ViewDataBinding {
    @NonNull
    public final MoneyUnitTextView tvPrice;
    protected int position;
    protected View.OnClickListener clickListener;
    protected MineCouponEntity coupon;
    /**
     * Boxed, unlike position, so it can be null.
     */
    protected Integer count;
    protected CouponBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MoneyUnitTextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvPrice = tvPrice;
    }

    public abstract void setPosition(int position);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
