/*
 * Holds the three views of a coupon list layout: the collectList RecyclerView and the
 * getCouponText and receivedCouponText views. A subclass passes in the views it maps from the tree
 * and the constructor stores them. With no observable fields, a field change reports no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class CouponListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView collectList;
    @NonNull
    public final TextView getCouponText;
    @NonNull
    public final TextView receivedCouponText;

    protected CouponListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView collectList
        , TextView getCouponText
        , TextView receivedCouponText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.collectList = collectList;
        this.getCouponText = getCouponText;
        this.receivedCouponText = receivedCouponText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
