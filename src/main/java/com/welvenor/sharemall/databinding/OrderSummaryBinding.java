/*
 * Holds the views and two bound variables of an order summary item for a data-binding subclass.
 * The constructor takes six views already taken from the inflated layout. The subclass fills them
 * from the order entity and attaches the click listener when it rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView goodsNumText;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView orderNumText;
    @NonNull
    public final TextView rightButton;
    /**
     * Only the reference is held here; its items are not set through this binding's variables.
     */
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final LinearLayout totalLayout;
    /**
     * Null until a subclass setter assigns it.
     */
    protected OrderDetailedEntity orderEntity;
    protected View.OnClickListener clickListener;

    protected OrderSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout totalLayout, RecyclerView goodsRecycler, TextView leftButton
        , TextView rightButton, TextView goodsNumText, TextView orderNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalLayout = totalLayout;
        this.goodsRecycler = goodsRecycler;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.goodsNumText = goodsNumText;
        this.orderNumText = orderNumText;
    }

    /**
     * Returns false, so rebinds come only from the setters and invalidateAll, never from changes
     * inside the entity.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
