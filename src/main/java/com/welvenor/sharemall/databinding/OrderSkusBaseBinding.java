/*
 * Base binding for an order item card: it exposes a countdown view, the item container, a SKU
 * RecyclerView and title, price and status texts. It also holds the order entity and click
 * listener that subclasses store through the two abstract setters. Its only behaviour is to ignore
 * observable field changes; no rendering happens here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public abstract class OrderSkusBaseBinding extends ViewDataBinding {

    @NonNull
    public final CountdownView countdownView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final RecyclerView skusList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    /**
     * Both fields are protected so a subclass's setters can store into them and its bindings pass
     * can read them.
     */
    protected OrderSkusEntity orderSkus;
    // listeners
    protected View.OnClickListener clickListener;
    protected OrderSkusBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   CountdownView countdownView, LinearLayout itemLayout, RecyclerView skusList, TextView titleView, TextView priceView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.itemLayout = itemLayout;
        this.skusList = skusList;
        this.titleView = titleView;
        this.priceView = priceView;
        this.statusView = statusView;
    }
    /**
     * Abstract; a subclass supplies both setters and decides whether they schedule a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOrderSkus(@Nullable OrderSkusEntity orderSkus);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
