/*
 * Abstract binding base for a store card that exposes five views as public finals, assigned once
 * in the constructor in the order the subclass passes them. It keeps the store and click-handler
 * variables for the subclass's binding pass. No observable fields are registered, so rebinding is
 * driven by the subclass setters and invalidateAll.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.StoreEntity;

public abstract class StoreItemBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView storeText;
    /**
     * In the subclass layout, this is an id-only view with no binding expression.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RoundImageView logoImage;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView nameText;
    protected StoreEntity store;
    /**
     * The subclass attaches it to storeText; null detaches any earlier listener.
     */
    protected View.OnClickListener clickHandler;


    protected StoreItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView storeText, CardView cardView, RoundImageView logoImage, TextView totalText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.storeText = storeText;
        this.cardView = cardView;
        this.logoImage = logoImage;
        this.totalText = totalText;
        this.nameText = nameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
