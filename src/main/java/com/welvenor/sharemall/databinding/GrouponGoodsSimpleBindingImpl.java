/*
 * Fills a compact groupon goods item from its entity alone. setGoods stores the entity, sets bit
 * 0x1 and requests a rebind; invalidate-all is 0x4. executeBindings snapshots and clears the flags
 * under the lock, then reads the entity's share, title, price, image, join limit, buyers and
 * shareShow. It formats the price, join-limit and buyer texts through string resources and writes
 * image, visibility and texts in one block. setVariable accepts the show-button flag, but setting
 * it never changes the flags.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class GrouponGoodsSimpleBindingImpl extends GrouponGoodsSimpleBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image frame is found by id, in slot 7; slots 0 to 6 come from layout tags,
        // which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 7);
    }

    // bit 0: goods, bit 2: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rlRoot;

    @NonNull
    private final RoundImageView ivImage;

    @NonNull
    private final TextView tvEarn;

    @NonNull
    private final GoodsTitleSkinTextView tvGoodsTitle;

    public GrouponGoodsSimpleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, each cast once below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private GrouponGoodsSimpleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (MoneyUnitTextView) bindings[6]
            , (TextView) bindings[4]
            );
        
        // The root, image, earn and title views have no public base field, so they are kept
        // privately.
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.ivImage = (RoundImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvEarn = (TextView) bindings[2];
        this.tvEarn.setTag(null);
        this.tvGoodsTitle = (GoodsTitleSkinTextView) bindings[3];
        this.tvGoodsTitle.setTag(null);
        this.tvJoinLimit.setTag(null);
        this.tvPrice.setTag(null);
        this.tvBuyer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True until the first executeBindings clears the invalidate-all bit set by the
                // constructor.
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids are accepted, but BR.showButton is stored without dirtying, so on its own it
        // never causes a rebind.
        if (BR.entity == variableId) {
            setGoods((com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setShowButton(@Nullable java.lang.Boolean showButton) {
        // stored only; this layout does not bind it
        this.showButton = showButton;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setGoods during the pass marks the bit again and
        // schedules another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods = this.goods;
        java.lang.String buyer = null;
        java.lang.String share = null;
        java.lang.String priceStr = null;
        java.lang.String goodsImg = null;
        java.lang.String title = null;
        int shareShowVis = 0;
        java.lang.String price = null;
        java.lang.String joinLimit = null;
        java.lang.String priceOri = null;
        boolean shareShow = false;

        // Mask 0x5 is goods plus invalidate-all; a null entity leaves every string null and
        // shareShow false, so the earn view is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (goods != null) {
                    // read goods.group_share
                    share = goods.getGroup_share();
                    // read goods.title
                    title = goods.getTitle();
                    // read goods.price
                    price = goods.getPrice();
                    // read goods.group_img
                    goodsImg = goods.getGroup_img();
                    // read goods.number
                    joinLimit = goods.getNumber();
                    // read goods.transferBuyItem()
                    buyer = goods.transferBuyItem();
                    // read goods.shareShow
                    shareShow = goods.getShareShow();
                }
            // These bits record shareShow in the local copy only and do not survive the pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(shareShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @string/sharemall_format_money_earn
                priceStr = tvEarn.getResources().getString(R.string.sharemall_format_money_earn, share);
                // The earn text above gets group_share as raw text, while the price is parsed and
                // passed through formatMoney before the money format; for example price "9.9"
                // becomes 9.9 first.
                double priceValue = com.welvenor.baselibrary.utils.NumberUtils.toDouble(price);


                // read @string/sharemall_format_groupon_join_limit
                joinLimit = tvJoinLimit.getResources().getString(R.string.sharemall_format_groupon_join_limit, joinLimit);
                // read @string/sharemall_format_groupon_buyer
                buyer = tvBuyer.getResources().getString(R.string.sharemall_format_groupon_buyer, buyer);
                // read shareShow?View.VISIBLE:View.GONE
                shareShowVis = shareShow? android.view.View.VISIBLE : android.view.View.GONE;
                priceOri = com.welvenor.baselibrary.utils.FormatUtils.formatMoney(priceValue);


                // read @string/sharemall_format_money
                priceOri = tvPrice.getResources().getString(R.string.sharemall_format_money, priceOri);
        }
        // Same mask as the read block, so the derived values are written only in a pass that
        // computed them.
        if ((dirtyFlags & 0x5L) != 0) {

            // loadImage receives the group image, which is null when the entity is null.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivImage, goodsImg);
            // Visibility is set before the text from shareShow: true gives VISIBLE, while false or
            // a null entity gives GONE.
            this.tvEarn.setVisibility(shareShowVis);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarn, priceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinLimit, joinLimit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceOri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyer, buyer);
        }
    }
}
