/*
 * Binds one brand product cell from a single item. setItem() stores the item, sets bit 0x1 and
 * asks for a rebind. executeBindings() then takes the bits under the lock, builds the price, old
 * price and sales texts from string resources, loads the image and writes every view in one block.
 * The old price view is shown only when the item has an old price. invalidateAll() sets 0x2 so a
 * full pass runs, and hasPendingBindings() reports bits still waiting.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.NumberUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.BrandEntity;

public class BrandItemBinding extends AbstractBrandItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are no includes and no id-only views, so all 7 slots filled by mapBindings, 0 to
        // 6, are cast in the private constructor.
        includedLayouts = null;
        viewIdMap = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BrandItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private BrandItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        // Index 0 is the root cell layout, held only here and not passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);
        this.salesText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is accepted, and its value must be a BrandEntity.ItemListBean or the cast
        // throws.
        if (BR.entity == variableId) {
            setItem((BrandEntity.ItemListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null item clears the texts, passes a null URL to the image loader and hides the old price.
     */
    public void setItem(@Nullable BrandEntity.ItemListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits together under the lock keeps a setItem() made during this
        // pass for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandEntity.ItemListBean item = this.item;
        String itemImgUrl = null;
        String itemTitle = null;
        String itemRemark = null;
        String itemPrice = null;
        String itemSales = null;
        Object itemOldPrice = null;
        String oldPriceLabel = null;
        String salePrice = null;
        String priceText = null;
        int oldPriceVisibility = 0;
        // 0x3 joins the item bit 0x1 with the 0x2 bit set by invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemImgUrl = item.getImg_url();
                itemTitle = item.getTitle();
                itemRemark = item.getRemark();
                itemPrice = item.getPrice();
                itemSales = item.getDeal_num();
                itemOldPrice = item.getOld_price();
            }
            double price = NumberUtils.toDouble(itemPrice);
            priceText = this.salesText.getResources().getString(R.string.sharemall_format_sale, itemSales);
            // Example: an item whose getOld_price() returns null gives itemPriceNull true, so
            // oldPriceVisibility is View.GONE; any other value gives View.VISIBLE.
            boolean itemPriceNull = itemOldPrice == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemPriceNull ? 0x8L : 0x4L;
            }
            // The label is still built when the old price is null, but the view is then hidden.
            oldPriceLabel = this.oldPriceText.getResources().getString(R.string.sharemall_format_goods_price, itemOldPrice);
            String displayPrice = com.welvenor.baselibrary.utils.DecimalFormatUtils.format(price);
            oldPriceVisibility = itemPriceNull ? View.GONE : View.VISIBLE;
            salePrice = this.priceText.getResources().getString(R.string.sharemall_format_goods_price, displayPrice);
        }
        // All seven view updates share one mask, so any item change rewrites every view, including
        // reloading the image.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, itemImgUrl);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceLabel);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, salePrice);
            TextViewBindingAdapter.setText(this.remarkText, itemRemark);
            TextViewBindingAdapter.setText(this.salesText, priceText);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the bits to exactly 0x2, which lies inside the 0x3 mask that both blocks test.
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setItem() or invalidateAll() call and the next executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
