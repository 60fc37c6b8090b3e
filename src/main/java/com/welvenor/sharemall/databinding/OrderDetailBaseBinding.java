/*
 * Base binding for an order price breakdown: it keeps the order total, balance, freight, coupon,
 * goods amount and yubi text views as public fields, and holds the OrderDetailedEntity that a
 * subclass's setOrderDetail stores. OrderDetailBinding resolves these views and renders the entity
 * into its own views and the order total.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderAmountView;
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final TextView carriageView;
    @NonNull
    public final TextView couponView;
    @NonNull
    public final TextView goodAmountView;
    @NonNull
    public final TextView yubiView;

    /**
     * Read once per pass by OrderDetailBinding.executeBindings; a null value means none of the
     * entity's getters are called.
     */
    protected OrderDetailedEntity orderDetail;

    protected OrderDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     TextView orderAmountView, TextView balanceView, TextView carriageView,
                                     TextView couponView, TextView goodAmountView, TextView yubiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderAmountView = orderAmountView;
        this.balanceView = balanceView;
        this.carriageView = carriageView;
        this.couponView = couponView;
        this.goodAmountView = goodAmountView;
        this.yubiView = yubiView;
    }

    public abstract void setOrderDetail(@Nullable OrderDetailedEntity orderDetail);

    /**
     * No fields are observed, so only the setter and invalidateAll schedule rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
