/*
 * Abstract binding base for an order SKU row that exposes the title text view, assigned once by
 * the constructor, and holds the order SKU variable for a subclass to bind. It registers no
 * observable fields, so field changes inside the entity do not trigger rebinds by themselves.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public abstract class OrderSkuItemBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    protected OrderSkusEntity orderSkus;


    protected OrderSkuItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
