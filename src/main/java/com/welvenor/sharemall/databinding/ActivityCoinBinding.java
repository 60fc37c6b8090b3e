/*
 * Base binding for the coin screen layout. It holds direct references to four views that a screen
 * wires up itself, and it declares the setter an implementation uses to receive a CoinEntity. The
 * entity is kept in a protected field that the implementation reads when it rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.user.CoinEntity;

public abstract class ActivityCoinBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTakeToPublicBag;

    @NonNull
    public final LinearLayout llWatchDetails;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvRecharge;

    /**
     * The concrete binding passes views it has already located in the inflated hierarchy.
     * localFieldCount goes to the library to size its table of observed fields.
     */
    protected ActivityCoinBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout llTakeToPublicBag
        , LinearLayout llWatchDetails
        , TextView tvReceive
        , TextView tvRecharge
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.llTakeToPublicBag = llTakeToPublicBag;
        this.llWatchDetails = llWatchDetails;
        this.tvReceive = tvReceive;
        this.tvRecharge = tvRecharge;
    }

    /**
     * The implementation stores the entity, marks it dirty and requests a rebind, so the views
     * change on the next binding pass rather than immediately.
     */
    public abstract void setCoinEntity(@Nullable CoinEntity coinEntity);

    /**
     * Written by setCoinEntity in the implementation and read at the start of executeBindings.
     * Null is allowed and leaves the name null and the icon resource at 0.
     */
    protected CoinEntity coinEntity;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
