/*
 * Binds one goods list row. The setters for the goods entity, the share flag and the click
 * listener store their value, set a dirty bit and request a rebind; executeBindings later reads
 * and clears those bits and copies only the affected values into the views. Bit 0x1 tracks goods,
 * 0x2 the share flag, 0x4 the listener and 0x10 a full invalidation, so each group of views is
 * rewritten when its own bit or 0x10 is set. The view references and variable fields live in
 * GoodsListItemBindingBase and are filled from the slot array that mapBindings builds for the
 * inflated root.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class GoodsListItemBinding extends GoodsListItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 10 is found by this id rather than by a binding tag; it becomes labelText, which
        // executeBindings never writes.
        sViewsWithIds.put(R.id.tv_spike, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView shareText;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10; the
     * setters, executeBindings, invalidateAll and hasPendingBindings all touch it under
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public GoodsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 11 slots: slot 0 is the ConstraintLayout container, slot 6 the share
        // text, and the rest go to the base class in its constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GoodsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (EquiRoundImageView) bindings[1]
            , (GoodsTitleSkinTextView) bindings[2]
            , (TextView) bindings[3]
            , (MoneyUnitTextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.container = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers mapBindings used to locate these views;
        // labelText, found by id, is not touched here.
        this.container.setTag(null);
        this.shareText = (TextView) bindings[6];
        this.shareText.setTag(null);
        this.rootLayout.setTag(null);
        this.goodsImage.setTag(null);
        this.titleText.setTag(null);
        this.remarkText.setTag(null);
        this.priceText.setTag(null);
        this.saleText.setTag(null);
        this.cartButton.setTag(null);
        this.buyButton.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view receives its initial values even before any
        // variable is set.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only the cart and buy button listeners depend on this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setGoods(@Nullable GoodsListEntity goods) {
        this.goods = goods;
        synchronized (this) {
            // Marks every entity-derived view (image, title, remark, price, sale, share text and
            // rootLayout visibility) for rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.entity goes to setGoods and BR.selected to setShareShow; a value of the wrong type
        // fails at the cast with ClassCastException, and an unknown id returns false so the caller
        // knows the variable is not part of this layout.
        if (BR.entity == variableId) {
            setGoods((GoodsListEntity) variable);
        }
        else if (BR.selected == variableId) {
            setShareShow((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            // setPosition only stores the value; it sets no dirty bit and requests no rebind, and
            // executeBindings does not read it.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareShow(@Nullable Boolean shareShow) {
        this.shareShow = shareShow;
        synchronized (this) {
            // Only buyButton's visibility depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a setter running during this pass sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListEntity goods = this.goods;
        Boolean shareShow = this.shareShow;
        View.OnClickListener clickListener = this.clickListener;
        boolean selectedSafeUnbox = false;
        int viewVisibleButtonBuyViewGone = 0;
        java.lang.String stringFormatPriceTextGetResourcesGetString1GoodsGetStringTwoDecPrice = null;
        int viewGoneRootLayoutViewVisible = 0;
        java.lang.String goodsGetTitle = null;
        java.lang.String goodsGetImg_url = null;
        java.lang.String stringFormatSaleTextGetResourcesGetString1GoodsTransferDealNum = null;
        java.lang.String goodsGetRemark = null;
        java.lang.String stringFormatShareTextGetResourcesGetString1GoodsGetStringTwoDecShare = null;

        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String goodsGetStringTwoDecShare = null;
            java.lang.String goodsGetStringTwoDecPrice = null;
            boolean goodsGetShareShow = false;
            java.lang.String goodsTransferDealNum = null;

            // With goods null every text and the image URL stay null and goodsGetShareShow stays
            // false, so rootLayout ends up GONE.
            if (goods != null) {
                // read goods.img_url
                goodsGetImg_url = goods.getImg_url();
                // read goods.stringTwoDecShare
                goodsGetStringTwoDecShare = goods.getStringTwoDecShare();
                // read goods.title
                goodsGetTitle = goods.getTitle();
                // read goods.Remark
                goodsGetRemark = goods.getRemark();
                // read goods.stringTwoDecPrice
                goodsGetStringTwoDecPrice = goods.getStringTwoDecPrice();
                // read goods.shareShow
                goodsGetShareShow = goods.getShareShow();
                // read goods.transferDealNum()
                goodsTransferDealNum = goods.transferDealNum();
            }


            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= goodsGetShareShow ? 0x100L : 0x80L;
            }

            // read String.format(@string/sharemall_format_goods_price, goods.stringTwoDecShare)
            stringFormatShareTextGetResourcesGetString1GoodsGetStringTwoDecShare = shareText.getResources().getString(R.string.sharemall_format_goods_price, goodsGetStringTwoDecShare);
            // read String.format(@string/sharemall_format_goods_price, goods.stringTwoDecPrice)
            stringFormatPriceTextGetResourcesGetString1GoodsGetStringTwoDecPrice = priceText.getResources().getString(R.string.sharemall_format_goods_price, goodsGetStringTwoDecPrice);
            // read String.format(@string/sharemall_format_goods_sale, goods.transferDealNum())
            stringFormatSaleTextGetResourcesGetString1GoodsTransferDealNum = saleText.getResources().getString(R.string.sharemall_format_goods_sale, goodsTransferDealNum);


            // read goods.shareShow ? View.VISIBLE : View.GONE
            viewGoneRootLayoutViewVisible = ((goodsGetShareShow) ? (View.VISIBLE) : (View.GONE));
        }
        // The buy button follows the shareShow variable, not the entity's own flag: safeUnbox
        // turns null into false. Example: shareShow TRUE gives View.VISIBLE; null or FALSE gives
        // View.GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read ViewDataBinding.safeUnbox(shareShow)
                    selectedSafeUnbox = ViewDataBinding.safeUnbox(shareShow);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= selectedSafeUnbox ? 0x40L : 0x20L;
            }
            // read ViewDataBinding.safeUnbox(shareShow) ? View.VISIBLE : View.GONE
            viewVisibleButtonBuyViewGone = ((selectedSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // The cart and buy buttons share one listener; passing null removes whatever listener they
        // had.
        if ((dirtyFlags & 0x14L) != 0) {

            this.cartButton.setOnClickListener(clickListener);
            this.buyButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.buyButton.setVisibility(viewVisibleButtonBuyViewGone);
        }
        // shareText and priceText use the same price format resource, filled with the entity's
        // share amount and price respectively, while rootLayout visibility follows
        // goods.getShareShow.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.shareText, stringFormatShareTextGetResourcesGetString1GoodsGetStringTwoDecShare);
            this.rootLayout.setVisibility(viewGoneRootLayoutViewVisible);
            ImageBindingAdapter.loadScaledImage(this.goodsImage, goodsGetImg_url);
            TextViewBindingAdapter.setText(this.titleText, goodsGetTitle);
            TextViewBindingAdapter.setText(this.remarkText, goodsGetRemark);
            TextViewBindingAdapter.setText(this.priceText, stringFormatPriceTextGetResourcesGetString1GoodsGetStringTwoDecPrice);
            TextViewBindingAdapter.setText(this.saleText, stringFormatSaleTextGetResourcesGetString1GoodsTransferDealNum);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: other pending bits are discarded because 0x10 already
                // covers every group of views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including one set by a setter during a running pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
