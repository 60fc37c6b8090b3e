/*
 * Fills a groupon goods item from its entity, a nullable show-button flag and a click listener.
 * Each setter stores its value, sets one dirty bit (goods 0x1, showButton 0x2, listener 0x4;
 * invalidate-all is 0x8) and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, then derives every display value from that snapshot. It writes only the view
 * groups whose inputs changed: the entity texts and image, the share view's listener, and the
 * start view's visibility. The start view depends on both the flag and the entity, so its mask
 * includes the goods bit.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

import skin.support.widget.SkinCompatTextView;

public class GrouponGoodsBindingImpl extends GrouponGoodsBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image frame and bottom bar are found by id, in slots 10 and 11; slots 0 to 9
        // come from layout tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
    }

    // bit 0: goods, bit 1: showButton, bit 2: clickListener, bit 3: invalidate all
    private long dirtyFlags = -1;

    /**
     * Receives the group image through ImageBindingAdapter.loadImage; it has no public field in
     * the base class.
     */
    @NonNull
    private final RoundImageView ivImage;

    /**
     * Shows the money-formatted group share and is hidden when the entity's shareShow is false.
     */
    @NonNull
    private final TextView tvEarnLabel;

    public GrouponGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, one for each view the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }
    private GrouponGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (SkinCompatTextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (MoneyUnitTextView) bindings[9]
            , (TextView) bindings[4]
            , (GoodsTitleSkinTextView) bindings[3]
            );
        
        this.ivImage = (RoundImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvEarnLabel = (TextView) bindings[2];
        this.tvEarnLabel.setTag(null);
        this.rlRoot.setTag(null);
        this.tvShare.setTag(null);
        this.tvBuyer.setTag(null);
        this.tvStart.setTag(null);
        this.tvJoinLimit.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just the invalidate-all bit and schedules the
        // first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes BR.entity, BR.showButton and BR.clickListener to their setters; any other id
        // returns false.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGoods((com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity) variable);
        }
        else if (BR.showButton == variableId) {
            setShowButton((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Besides the entity texts, this bit also forces the start view's visibility to be recomputed,
     * since is_start comes from the entity.
     */
    public void setGoods(@Nullable com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods) {
        this.goods = goods;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setShowButton(@Nullable java.lang.Boolean showButton) {
        this.showButton = showButton;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showButton);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during the pass
        // marks a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods = this.goods;
        int buttonVis = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean showButton = false;
        java.lang.String remark = null;
        java.lang.String priceStr = null;
        java.lang.String goodsImg = null;
        java.lang.String title = null;
        int shareShowVis = 0;
        java.lang.String price = null;
        java.lang.String joinLimit = null;
        java.lang.String buyers = null;
        java.lang.String priceOri = null;
        // Read once into a local so the whole pass works with one value even if setShowButton runs
        // meanwhile.
        java.lang.Boolean showButtonJavaLangObjectNull = this.showButton;
        java.lang.String buttonType = null;
        java.lang.String share = null;
        boolean shareShow = false;
        boolean notStarted = false;

        // Mask 0x9 is goods plus invalidate-all; with a null entity every getter is skipped, and
        // the strings and shareShow keep their null and false defaults.
        if ((dirtyFlags & 0x9L) != 0) {



                if (goods != null) {
                    // read goods.group_share
                    share = goods.getGroup_share();
                    // read goods.title
                    title = goods.getTitle();
                    // read goods.remark
                    remark = goods.getRemark();
                    // read goods.buttonType()
                    buttonType = goods.buttonType();
                    // read goods.price
                    price = goods.getPrice();
                    // read goods.group_img
                    goodsImg = goods.getGroup_img();
                    // read goods.number
                    joinLimit = goods.getNumber();
                    // read goods.transferBuyItem()
                    buyers = goods.transferBuyItem();
                    // read goods.shareShow
                    shareShow = goods.getShareShow();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(shareShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Share and price strings become doubles so formatMoney can render them; for
                // example group_share "1.5" becomes 1.5, is formatted, and is then wrapped in the
                // earn format string.
                double shareValue = com.welvenor.baselibrary.utils.NumberUtils.toDouble(share);
                double priceValue = com.welvenor.baselibrary.utils.NumberUtils.toDouble(price);
                // read @string/sharemall_format_groupon_join_limit
                joinLimit = tvJoinLimit.getResources().getString(R.string.sharemall_format_groupon_join_limit, joinLimit);
                // read @string/sharemall_format_groupon_buyer
                buyers = tvBuyer.getResources().getString(R.string.sharemall_format_groupon_buyer, buyers);
                // read shareShow?View.VISIBLE:View.GONE
                shareShowVis = shareShow? android.view.View.VISIBLE : android.view.View.GONE;
                priceStr = com.welvenor.baselibrary.utils.FormatUtils.formatMoney(shareValue);
                priceOri = com.welvenor.baselibrary.utils.FormatUtils.formatMoney(priceValue);


                // read @string/sharemall_format_money_earn
                priceStr = tvEarnLabel.getResources().getString(R.string.sharemall_format_money_earn, priceStr);
                // read @string/sharemall_format_money
                priceOri = tvPrice.getResources().getString(R.string.sharemall_format_money, priceOri);
        }

        // Mask 0xb is goods, showButton or invalidate-all; safeUnbox turns a null flag into false,
        // so an unset flag hides the start view.
        if((dirtyFlags & 0xbL) != 0) {

                // read showButton?true:false
                showButton = safeUnbox(showButtonJavaLangObjectNull);
            // Setting 0x20 in the local copy only, never in the field, marks that the button may
            // show and gates the is_start read below.
            if((dirtyFlags & 0xbL) != 0) {
                if(showButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // the start state is only read when the button may be shown
        if ((dirtyFlags & 0x20L) != 0) {
                // A null entity counts as is_start 0, so the start view can still show when the
                // flag is true.
                notStarted = (goods != null ? goods.getIs_start() : 0) == 0;
        }

        // Final visibility is the flag AND not started: TRUE with is_start 0 gives VISIBLE, TRUE
        // with is_start 1 gives GONE, and FALSE or null gives GONE without reading is_start.
        if((dirtyFlags & 0xbL) != 0) {

                // read showButton?notStarted:false
                showButton = showButton? notStarted : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(showButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read showButton?View.VISIBLE:View.GONE
                buttonVis = showButton? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The image, the earn visibility and all texts are written together, so a goods change
        // refreshes every one of them; the share view shows buttonType.
        if ((dirtyFlags & 0x9L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivImage, goodsImg);
            this.tvEarnLabel.setVisibility(shareShowVis);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnLabel, priceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, buttonType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyer, buyers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinLimit, joinLimit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceOri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, remark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Mask 0xc is listener plus invalidate-all; the listener goes on the share view only.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvShare.setOnClickListener(clickListener);
        }
        // Rewritten whenever the flag or the entity changes, since both feed the start view.
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvStart.setVisibility(buttonVis);
        }
    }
}
