/*
 * Base binding for an address layout: it exposes the name and phone TextViews handed in by the
 * subclass constructor, and keeps the AddressEntity that AddressBindingImpl.setAddress stores and
 * its executeBindings reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.AddressEntity;

public abstract class AddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Null until setAddress is called; a null address makes every bound text be set to null.
     */
    protected AddressEntity address;

    protected AddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvName
        , TextView tvPhone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
