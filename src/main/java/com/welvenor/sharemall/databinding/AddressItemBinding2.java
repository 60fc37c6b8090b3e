/*
 * Holds the views and bound variables of one address row for a data-binding subclass to fill in.
 * The subclass passes five views, already taken from the inflated layout, to the constructor, and
 * reads the address entity and click listener when it rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.AddressEntity;

public abstract class AddressItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView addButton;
    @NonNull
    public final ImageView locationImage;
    @NonNull
    public final TextView telText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set through the subclass setters and may be null; the subclass then binds the row with null
     * texts.
     */
    protected AddressEntity address;
    protected View.OnClickListener clickListener;

    protected AddressItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView locationImage, TextView nameText, TextView addButton
        , TextView telText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.locationImage = locationImage;
        this.nameText = nameText;
        this.addButton = addButton;
        this.telText = telText;
    }

    /**
     * Returning false means a change inside a child object never schedules a rebind; rebinds come
     * from the setters and invalidateAll instead.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
