/*
 * Holds the views and the bound contact entity of a recent-contact row, for a data-binding
 * subclass to fill. The constructor receives six views already taken from the inflated layout and
 * keeps each one in a public final field.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.contacts.RecentContactEntity;

public abstract class RecentContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unreadCountText;
    /**
     * A plain View, not a TextView; no field here gives it data.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The only bound variable of this binding; no click listener is held.
     */
    protected RecentContactEntity contact;

    protected RecentContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, View divider, TextView unreadCountText, TextView titleText
        , TextView timeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.unreadCountText = unreadCountText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
    }

    /**
     * Returns false, so a change inside the entity never triggers a rebind; a new entity must be
     * set instead.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
