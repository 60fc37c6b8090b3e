/*
 * Binds one VIP gift card. setGift and setPosition store their values, set dirty bits 0x1 and 0x2
 * and request a rebind, and invalidateAll sets 0x4. executeBindings reads and clears the bits,
 * copies the gift's image, title, price and old price into the views when 0x1 or 0x4 is set, and
 * when 0x2 or 0x4 is set picks the root layout's left and right margins from whether the position
 * is even or odd, swapping the two margins between even and odd positions.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.StrikeTextView;

public class VipGiftItemBinding extends VipGiftItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: all five views are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final StrikeTextView oldPriceText;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VipGiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the LinearLayout root and slot 4 the StrikeTextView old price, both kept here;
        // slots 1 to 3 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (MoneyUnitTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPriceText = (StrikeTextView) bindings[4];
        this.oldPriceText.setTag(null);
        this.giftImage.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGift(@Nullable VIPGiftEntity gift) {
        this.gift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A wrong value type fails at the cast; ids other than entity and position return false.
        if (BR.entity == variableId) {
            setGift((VIPGiftEntity) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        // Position drives the margins, so this setter marks 0x2 and requests a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setter running mid-pass sets its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        VIPGiftEntity gift = this.gift;
        Integer position = this.position;
        java.lang.String giftOld_price = null;
        boolean positionModIntegerValueOf20 = false;
        int positionModIntegerValueOf21 = 0;
        float d16DimensionRootLayoutGetResources1 = 0;
        java.lang.String giftTitle = null;
        float d10DimensionRootLayoutGetResources1 = 0;
        java.lang.String giftImg_url = null;
        java.lang.String giftShowPrice = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null gift every text and the image URL stay null.
            if (gift != null) {
                // read gift.old_price
                giftOld_price = gift.getOld_price();
                // read gift.title
                giftTitle = gift.getTitle();
                // read gift.img_url
                giftImg_url = gift.getImg_url();
                // read gift.showPrice
                giftShowPrice = gift.getShowPrice();
            }
        }
        // safeUnbox turns a null position into 0, so it binds like an even position.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read (ViewDataBinding.safeUnbox(position) % 2) == 0
                    positionModIntegerValueOf20 = (ViewDataBinding.safeUnbox(position) % 2) == 0;
                    // read ViewDataBinding.safeUnbox(position) % 2
                    positionModIntegerValueOf21 = ViewDataBinding.safeUnbox(position) % 2;

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (positionModIntegerValueOf21==1) ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (positionModIntegerValueOf20) ? 0x40L : 0x20L;
            }

            // read rootLayout.getResources().getDimension((ViewDataBinding.safeUnbox(position) % 2) == 1 ? R.dimen.d_16 : R.dimen.d_10)
            d16DimensionRootLayoutGetResources1 = rootLayout.getResources().getDimension((positionModIntegerValueOf21==1) ? R.dimen.d_16 : R.dimen.d_10);
            // read rootLayout.getResources().getDimension((ViewDataBinding.safeUnbox(position) % 2) == 0 ? R.dimen.d_16 : R.dimen.d_10)
            d10DimensionRootLayoutGetResources1 = rootLayout.getResources().getDimension((positionModIntegerValueOf20) ? R.dimen.d_16 : R.dimen.d_10);
        }
        // Example: position 0 gives left d_16 and right d_10, and position 1 gives left d_10 and
        // right d_16; a negative odd position such as -1 leaves a remainder of -1, which matches
        // neither test, so both margins use d_10.
        if ((dirtyFlags & 0x6L) != 0) {

            MarginBindingAdapter.setMarginLeft(this.rootLayout, d10DimensionRootLayoutGetResources1);
            MarginBindingAdapter.setMarginRight(this.rootLayout, d16DimensionRootLayoutGetResources1);
        }
        // Gift views are rewritten only under 0x1 or 0x4; a position change alone leaves them as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.oldPriceText, giftOld_price);
            ImageBindingAdapter.loadScaledImage(this.giftImage, giftImg_url);
            TextViewBindingAdapter.setText(this.titleText, giftTitle);
            TextViewBindingAdapter.setText(this.priceText, giftShowPrice);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment: 0x4 covers both groups of views, so separate pending bits are
                // dropped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including one set during a running pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
