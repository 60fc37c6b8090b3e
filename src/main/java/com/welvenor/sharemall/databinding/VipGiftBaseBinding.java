/*
 * Abstract base for a VIP gift row binding. It exposes the image, name, price and buy-button views
 * passed in by a subclass. It also holds the selected flag, gift entity and click listener that
 * subclass setters store. A subclass must supply setSelected, and onFieldChange returns false
 * because no observable field is watched.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class VipGiftBaseBinding extends android.databinding.ViewDataBinding {
    protected VipGiftBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.welvenor.baselibrary.widget.RoundImageView imageView, android.widget.TextView nameView, com.welvenor.sharemall.widget.MoneyUnitTextView priceView, android.widget.TextView buyButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.buyButton = buyButton;
    }
    @NonNull
    public final com.welvenor.baselibrary.widget.RoundImageView imageView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final com.welvenor.sharemall.widget.MoneyUnitTextView priceView;
    @NonNull
    public final android.widget.TextView buyButton;
    /**
     * These fields are protected so subclass setters and executeBindings share them; each is null
     * until set.
     */
    protected Boolean selected;
    protected com.welvenor.sharemall.data.entity.vip.VIPGiftEntity gift;
    protected android.view.View.OnClickListener clickListener;

    public abstract void setSelected(@Nullable Boolean Selected);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
