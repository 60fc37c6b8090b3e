/*
 * Holds the views of one brand product cell (image, title, remark, sales, price and old price) for
 * BrandItemBinding, which fills them from the item field. The constructor only stores the views
 * passed in, and onFieldChange always returns false, so changes reach the views only when a new
 * item is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.BrandEntity;

public abstract class AbstractBrandItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView imageView;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView titleText;
    /**
     * Set through BrandItemBinding.setItem(). Null leaves every text empty and hides the old
     * price.
     */
    protected BrandEntity.ItemListBean item;

    protected AbstractBrandItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, RoundImageView imageView, TextView oldPriceText, TextView priceText, TextView remarkText, TextView salesText, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.remarkText = remarkText;
        this.salesText = salesText;
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
