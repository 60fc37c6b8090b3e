/*
 * Abstract binding base for a coupon layout with a collect area and a money text. It keeps those
 * two views as public finals, set once in the constructor. It also keeps the coupon and count
 * variables, which the subclass setters write and its binding pass reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class CouponMoneyBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final MoneyUnitTextView moneyText;
    /**
     * May hold null; the subclass checks for null before reading from it.
     */
    protected CouponEntity couponEntity;
    protected Integer couponCount;


    protected CouponMoneyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout collectLayout, MoneyUnitTextView moneyText) {
        super(bindingComponent, root, localFieldCount);
        this.collectLayout = collectLayout;
        this.moneyText = moneyText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
