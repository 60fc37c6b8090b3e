/*
 * Shared base for an address row binding: it holds the full-name and name text views resolved by a
 * subclass, plus the address entity that a subclass's setter stores and its bindings pass later
 * renders.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.AddressEntity;

public abstract class AddressBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView fullNameView;
    @NonNull
    public final TextView nameView;
    /**
     * Written by setAddress and read once per bindings pass; null is allowed and means no getter
     * is called.
     */
    protected AddressEntity address;

    protected AddressBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView fullNameView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullNameView = fullNameView;
        this.nameView = nameView;
    }

    /**
     * AddressBinding2's version stores the value, sets dirty bit 0x1, notifies the address
     * property and schedules a rebind.
     */
    public abstract void setAddress(@Nullable AddressEntity address);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
