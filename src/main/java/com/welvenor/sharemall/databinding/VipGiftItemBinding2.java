/*
 * Binds a VIP gift entity and a click listener to a RelativeLayout row. The gift fills the image,
 * title and price, and its gift name is formatted into the buy-button label. The listener is
 * attached to the buy button. Setters record dirty bits under the object lock and request a
 * rebind, and executeBindings takes and clears the bits and updates only the views whose inputs
 * changed.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;

public class VipGiftItemBinding2 extends VipGiftBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks the gift, 0x4 the click listener and 0x8 a full rebind. Every bit starts set
     * until the constructor narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VipGiftItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VipGiftItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welvenor.baselibrary.widget.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.buyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks, 0x9 and 0xc, so a full rebind refreshes the texts, the
            // image and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.entity == variableId) {
            setGift((com.welvenor.sharemall.data.entity.vip.VIPGiftEntity) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGift(@Nullable com.welvenor.sharemall.data.entity.vip.VIPGiftEntity Gift) {
        this.gift = Gift;
        synchronized (this) {
            // The bit is set under the lock executeBindings uses to take and clear the flags, so a
            // gift set during a pass is applied on the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one set of values.
        com.welvenor.sharemall.data.entity.vip.VIPGiftEntity gift = this.gift;
        android.view.View.OnClickListener clickListener = this.clickListener;

        java.lang.String imageViewImgUrlString = null;
        java.lang.String buyButtonGetResourcesGe = null;
        java.lang.String entityGiftName = null;
        java.lang.String priceViewShowPrice = null;
        java.lang.String entityTitle = null;

        // Mask 0x9 covers the gift bit and the full rebind. The button label is formatted even
        // when the gift is null, with null passed as the format argument.
        if ((dirtyFlags & 0x9L) != 0) {


            if (gift != null) {
                // read entity.img_url
                imageViewImgUrlString = gift.getImg_url();
                // read entity.gift_name
                entityGiftName = gift.getGift_name();
                // read entity.title
                entityTitle = gift.getTitle();
                // read entity.showPrice
                priceViewShowPrice = gift.getShowPrice();
            }


            // read buyButton.getResources().getString(R.string.sharemall_format_vip_buy_gift,entity.gift_name)
            buyButtonGetResourcesGe = this.buyButton.getResources().getString(R.string.sharemall_format_vip_buy_gift, entityGiftName);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, imageViewImgUrlString);
            // The name view shows the entity's title; the gift name appears only inside the button
            // label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, entityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewShowPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyButton, buyButtonGetResourcesGe);
        }
        // Mask 0xc covers the listener bit and the full rebind, so a new gift alone does not
        // reattach the listener. A null listener is passed through as null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.buyButton.setOnClickListener(clickListener);
        }
    }
}
