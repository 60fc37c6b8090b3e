/*
 * Abstract binding base that holds the coupon and count variables for a coupon image layout, and
 * leaves dirty tracking and view updates to the subclass. It registers no observable fields, so
 * rebinds come from the subclass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.coupon.CouponEntity;

public abstract class CouponBindingBase extends ViewDataBinding {
    protected CouponEntity coupon;
    protected Integer couponCount;


    protected CouponBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
