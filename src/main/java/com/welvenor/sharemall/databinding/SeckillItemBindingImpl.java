/*
 * Fills a seckill item card from a SeckillItemList: the image, title, remark, formatted price and
 * a share-earning line whose visibility follows the item. setSeckillItem sets dirty bit 1 and
 * invalidateAll sets bit 4. executeBindings snapshots and clears the bits, derives every display
 * value from the item when either bit is set, and writes all six views together. The item and the
 * share flag can also arrive through setVariable under BR.entity and BR.shareShow.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.NumberUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class SeckillItemBindingImpl extends AbstractSeckillItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout imageContainer;
    @NonNull
    private final RoundImageView image;
    @NonNull
    private final TextView shareText;
    @NonNull
    private final GoodsTitleSkinTextView titleText;

    static {
        // The FrameLayout and the label are found by id in slots 6 and 7; slots 0 to 5 are the
        // root RelativeLayout, image, share text, title, remark and price, which gives 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
    }

    public SeckillItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SeckillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the base class takes slot 6 as
        // rootLayout, followed by label slot 7, price slot 5 and remark slot 4.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (TextView) bindings[7], (MoneyUnitTextView) bindings[5], (TextView) bindings[4]);

        // Slot 0 is the layout root, which is kept here as imageContainer.
        this.imageContainer = (RelativeLayout) bindings[0];
        this.imageContainer.setTag(null);

        this.image = (RoundImageView) bindings[1];
        this.image.setTag(null);

        this.shareText = (TextView) bindings[2];
        this.shareText.setTag(null);
        this.titleText = (GoodsTitleSkinTextView) bindings[3];
        this.titleText.setTag(null);

        this.priceText.setTag(null);
        this.remarkText.setTag(null);

        setRootTag(root);

        this.invalidateAll();
    }

    public void setSeckillItem(@Nullable SeckillItemList seckillItem) {
        this.seckillItem = seckillItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (BR.entity == variableId) {
            this.setSeckillItem((SeckillItemList) variable);
        } else if (BR.shareShow == variableId) {
            this.setShareShow((Boolean) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * reads visibility from the item's getShareShow instead of this field.
     */
    public void setShareShow(@Nullable Boolean shareShow) {
        this.shareShow = shareShow;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SeckillItemList seckillItem = this.seckillItem;
        String share = null;
        String image = null;
        String title = null;
        String price = null;
        String remark = null;
        boolean shareValue = false;
        String priceDouble = null;
        String shareText = null;
        int shareVisibility = 0;

        // Mask 5 means item or refresh, for example 4 after construction or 1 after
        // setSeckillItem.
        long readSeckillItemFlags = 5L & dirtyFlags;
        if (readSeckillItemFlags != 0L) {
            // With a null item, every string stays null and shareValue stays false, so the share
            // line ends up GONE.
            if (seckillItem != null) {
                image = seckillItem.getSeckill_img();
                title = seckillItem.getTitle();
                remark = seckillItem.getRemark();
                price = seckillItem.getPrice();
                share = seckillItem.getShare();
                shareValue = seckillItem.getShareShow();
            }

            if (readSeckillItemFlags != 0L) {
                if (shareValue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            double priceNormal = ListUtils.toDouble(price);
            // The share text is formatted regardless of shareValue; visibility is decided
            // separately on the next line.
            shareText = this.shareText.getResources().getString(R.string.sharemall_format_money_earn, share);
            shareVisibility = shareValue ? View.VISIBLE : View.GONE;

            priceDouble = NumberUtils.format(priceNormal);
            priceDouble = this.priceText.getResources().getString(R.string.sharemall_format_goods_price, priceDouble);
        }

        // Every view is written together, so a null image, title or remark replaces whatever the
        // view showed before.
        if ((dirtyFlags & 5L) != 0L) {
            ImageBindingAdapter.loadImage(this.image, image);
            TextViewBindingAdapter.setText(this.shareText, shareText);
            this.shareText.setVisibility(shareVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, priceDouble);
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 overwrites any pending bits, and since 4 passes mask 5, a refresh
            // rewrites every bound view.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
