/*
 * Base binding for a coupon row. The root layout and price text are kept as public final fields,
 * and three protected variables are left for a subclass to set and bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

/**
 * 优惠券信息
 */

public abstract class AbstractCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MoneyUnitTextView priceText;

    protected CouponEntity coupon;

    /**
     * Boxed, so it can hold null. Any reader that unboxes it must handle that case.
     */
    protected Integer spacing;

    protected View.OnClickListener clickListener;

    protected AbstractCouponItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , MoneyUnitTextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.priceText = priceText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
