/*
 * Keeps the gift card's image, title and price views, together with the gift and position fields
 * that VipGiftItemBinding's setters write and its executeBindings reads; the constructor only
 * stores the views passed in.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class VipGiftItemBindingBase extends ViewDataBinding {@NonNull
    public final RoundImageView giftImage;
    @NonNull
    public final MoneyUnitTextView priceText;
    @NonNull
    public final TextView titleText;
    /**
     * Both fields start null; the subclass treats a null position as 0.
     */
    protected VIPGiftEntity gift;
    protected Integer position;

    protected VipGiftItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundImageView giftImage
        , TextView titleText
        , MoneyUnitTextView priceText
    ) {
        // localFieldCount passes through unchanged; the subclass gives 0.
        super(bindingComponent, root, localFieldCount);
        this.giftImage = giftImage;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
