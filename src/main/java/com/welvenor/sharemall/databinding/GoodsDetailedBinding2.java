/*
 * Binds a GoodsDetailedEntity and a click listener onto the goods detail header: title, remark,
 * prices, sales count, service labels, shop name, share row and a group-buy section that includes
 * a nested group binding. setGoods sets bit 0x2 and setClickListener sets bit 0x8 under the object
 * lock before requesting a rebind, and invalidateAll sets 0x10 and also invalidates the nested
 * binding. executeBindings snapshots and clears the bits, recomputes every text and visibility
 * when 0x2 or 0x10 is set, and hands out the listener when 0x8 or 0x10 is set. It always finishes
 * by running the nested binding's pending pass. setGroupItem stores its value without setting any
 * bit.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.utils.FormatUtils;
import com.welvenor.baselibrary.utils.NumberUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailedBinding2 extends GoodsDetailedBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 30 binding slots; the root layout at slot 0 includes the group item layout,
        // whose binding mapBindings places at slot 17, and the constructor passes it to the
        // superclass as groupBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"sharemall_item_goods_detailed_group"},
                new int[]{17}, new int[]{R.layout.sharemall_item_goods_detailed_group});
        // Id-only views are mapped to slots 18 to 29, after the bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_limit, 18);
        sViewsWithIds.put(R.id.cl_second_kill, 19);
        sViewsWithIds.put(R.id.iv_sec, 20);
        sViewsWithIds.put(R.id.tv_seckill_des, 21);
        sViewsWithIds.put(R.id.tv_seckill_state, 22);
        sViewsWithIds.put(R.id.cv_time, 23);
        sViewsWithIds.put(R.id.cv_time_group, 24);
        sViewsWithIds.put(R.id.tv_spike, 25);
        sViewsWithIds.put(R.id.tfl_label, 26);
        sViewsWithIds.put(R.id.tv_postage, 27);
        sViewsWithIds.put(R.id.fl_coupon, 28);
        sViewsWithIds.put(R.id.tv_property, 29);
    }

    // views
    @NonNull
    private final LinearLayout llItemRoot;
    @NonNull
    private final TextView tvShare;
    @NonNull
    private final TextView tvSale;
    @NonNull
    private final TextView tvService;
    @NonNull
    private final LinearLayout llGroupContainer;
    @NonNull
    private final GoodsTitleSkinTextView tvGoodsTitle;
    @NonNull
    private final TextView tvRemark;

    /**
     * All bits stay set until the constructor's invalidateAll() narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 30-slot array is unpacked by fixed index in the private constructor, so each slot number
     * in the static tables must match the index used there.
     */
    public GoodsDetailedBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private GoodsDetailedBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[19],
                (CountdownView) bindings[23],
                (CountdownView) bindings[24],
                (FlexboxLayout) bindings[28],
                (GroupBuyBaseBinding) bindings[17],
                (ImageView) bindings[20],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[14],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[18],
                (TagFlowLayout) bindings[26],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[27],
                (MoneyUnitTextView) bindings[7],
                (TextView) bindings[29],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (TextView) bindings[4]);

        // Clearing the tags removes the markers mapBindings used to find bound views; setRootTag
        // then ties root to this binding.
        this.llLimit.setTag(null);
        this.llCountdown.setTag(null);
        this.llPrice.setTag(null);
        this.llShare.setTag(null);
        this.llItemRoot = (LinearLayout) bindings[0];
        this.llItemRoot.setTag(null);
        this.tvShare = (TextView) bindings[10];
        this.tvShare.setTag(null);
        this.tvSale = (TextView) bindings[11];
        this.tvSale.setTag(null);
        this.tvService = (TextView) bindings[16];
        this.tvService.setTag(null);
        this.llGroupContainer = (LinearLayout) bindings[2];
        this.llGroupContainer.setTag(null);
        this.tvGoodsTitle = (GoodsTitleSkinTextView) bindings[5];
        this.tvGoodsTitle.setTag(null);
        this.tvRemark = (TextView) bindings[6];
        this.tvRemark.setTag(null);
        this.rlCountdown.setTag(null);
        this.tvShopName.setTag(null);
        this.tvGroupLimit.setTag(null);
        this.tvOldPrice.setTag(null);
        this.moneyUnitPrice.setTag(null);
        this.tvGroupTips.setTag(null);


        setRootTag(root);
        // invalidateAll sets 0x10 and invalidates the nested binding too, so the first pass fills
        // everything even if no setter runs.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2 and notifies under BR.entity, the id that setVariable routes here; null is
     * accepted and blanks the texts on the next pass.
     */
    public void setGoods(@Nullable GoodsDetailedEntity entity) {
        this.goods = entity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Handles three ids and returns false for any other; a value of the wrong type makes its cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGoods((GoodsDetailedEntity) variable);
        } else if (BR.groupItem == variableId) {
            setGroupItem((Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, and executeBindings
     * reads group state from goods.isGroupItem().
     */
    @Override
    public void setGroupItem(@Nullable Boolean groupItem) {
        this.groupItem = groupItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // pass marks its bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoodsDetailedEntity entity = this.goods;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String serviceLabels = null;
        java.lang.String maxOldPrice = null;
        boolean groupItemValue = false;
        GoodsDetailedEntity.GroupItemBean groupItemModel = null;
        java.lang.String share = null;
        java.lang.String goodsTitle = null;
        java.lang.String goodsDesc = null;
        java.lang.String salePrice = null;
        java.lang.String oldPrice = null;
        boolean showShare = false;
        java.lang.String dealNume = null;
        StoreEntity shop = null;
        int shareVis = 0;
        java.lang.String shopName = null;
        int groupItemVis = 0;
        java.lang.String buyLimitFormat = null;
        int maxOldPriceVis = 0;
        java.lang.String realPriceShow = null;
        java.lang.String oldPriceShow = null;
        java.lang.String groupTips = null;
        java.lang.String saleFormat = null;

        // 0x12 is 0x2 (goods) | 0x10 (full rebind); a listener-only change (0x8) skips all value
        // work.
        long dirtyFlags_4 = dirtyFlags & 0x12L;

        if (dirtyFlags_4 != 0) {
            // A null entity leaves strings null and booleans false, so the group container and the
            // share row (rlCountdown) become GONE, the old price becomes INVISIBLE and the start
            // tips are chosen.
            if (entity != null) {
                serviceLabels = entity.getService();
                maxOldPrice = entity.getMax_old_price();
                groupItemValue = entity.isGroupItem();
                groupItemModel = entity.getGroupItem();
                share = entity.getShowShare();
                goodsTitle = entity.getTitle();
                goodsDesc = entity.getRemark();
                salePrice = entity.getPrice();
                showShare = entity.getShareShow();
                shop = entity.getShop();
                oldPrice = entity.getOld_price();
                dealNume = entity.transferDealNum();
            }
            if (dirtyFlags_4 != 0) {
                if (groupItemValue) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if (dirtyFlags_4 != 0) {
                if (showShare) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            boolean groupItemStart = false;
            java.lang.String groupItemNum = null;
            // Only a non-null group item supplies the started flag and the join limit number;
            // otherwise the limit text is formatted with null.
            if (groupItemModel != null) {
                groupItemStart = groupItemModel.isStarted();
                groupItemNum = groupItemModel.getNumber();
            }
            if (dirtyFlags_4 != 0) {
                if (groupItemStart) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // Prices are strings on the entity; they are converted to double through NumberUtils
            // and back to text through FormatUtils before the money format is applied.
            double groupPriceReal = NumberUtils.toDouble(salePrice);
            // GONE removes the group container and the share row from layout, while the old price
            // uses INVISIBLE and keeps its space.
            groupItemVis = groupItemValue ? View.VISIBLE : View.GONE;
            // The old price's visibility depends on max_old_price, while its text comes from
            // old_price.
            boolean maxOldPriceEmpty = TextUtils.isEmpty(maxOldPrice);
            shareVis = showShare ? View.VISIBLE : View.GONE;
            double oldPriceReal = NumberUtils.toDouble(oldPrice);
            // The sales text formats the result of entity.transferDealNum(), not a raw field.
            saleFormat = tvSale.getResources().getString(R.string.sharemall_format_goods_detail_sale, dealNume);
            if (dirtyFlags_4 != 0) {
                if (maxOldPriceEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }


            // A missing shop gives a null shop name, which clears the text.
            shopName = shop != null ? shop.getFull_name() : null;
            // A started group shows the end tips and an unstarted one shows the start tips; with
            // no group item, groupItemStart stays false.
            if (groupItemStart) {
                groupTips = tvGroupTips.getResources().getString(R.string.sharemall_groupon_end_tips);
            } else {
                groupTips = tvGroupTips.getResources().getString(R.string.sharemall_groupon_start_tips);
            }
            buyLimitFormat = tvGroupLimit.getResources().getString(R.string.sharemall_format_groupon_join_limit, groupItemNum);
            java.lang.String realPrice = FormatUtils.formatDecimal(groupPriceReal);
            maxOldPriceVis = maxOldPriceEmpty ? View.INVISIBLE : View.VISIBLE;
            java.lang.String oldPriceText = FormatUtils.formatDecimal(oldPriceReal);

            // Both prices use the same money format resource: moneyUnitPrice shows price and
            // tvOldPrice shows old_price.
            realPriceShow = moneyUnitPrice.getResources().getString(R.string.sharemall_format_sum_money, realPrice);
            oldPriceShow = tvOldPrice.getResources().getString(R.string.sharemall_format_sum_money, oldPriceText);
        }


        // 0x18 = 0x8 listener | 0x10 full rebind. The same listener goes to four rows, the shop name and
        // the included group binding.
        if ((dirtyFlags & 0x18L) != 0) {
            this.groupBinding.setClickListener(clickListener);
            this.llLimit.setOnClickListener(clickListener);
            this.llCountdown.setOnClickListener(clickListener);
            this.llPrice.setOnClickListener(clickListener);
            this.llShare.setOnClickListener(clickListener);
            this.tvShopName.setOnClickListener(clickListener);
        }
        // rlCountdown's visibility follows getShareShow(), while tvShare's text comes from
        // getShowShare().
        if (dirtyFlags_4 != 0) {
            TextViewBindingAdapter.setText(this.tvShare, share);
            TextViewBindingAdapter.setText(this.tvSale, saleFormat);
            TextViewBindingAdapter.setText(this.tvService, serviceLabels);
            this.llGroupContainer.setVisibility(groupItemVis);
            TextViewBindingAdapter.setText(this.tvGoodsTitle, goodsTitle);
            TextViewBindingAdapter.setText(this.tvRemark, goodsDesc);
            this.rlCountdown.setVisibility(shareVis);
            TextViewBindingAdapter.setText(this.tvShopName, shopName);
            TextViewBindingAdapter.setText(this.tvGroupLimit, buyLimitFormat);
            TextViewBindingAdapter.setText(this.tvOldPrice, oldPriceShow);
            this.tvOldPrice.setVisibility(maxOldPriceVis);
            TextViewBindingAdapter.setText(this.moneyUnitPrice, realPriceShow);
            TextViewBindingAdapter.setText(this.tvGroupTips, groupTips);
        }
        // This runs outside the flag checks, so the nested binding applies its own pending changes
        // on every pass of this binding.
        executeBindingsOn(this.groupBinding);
    }

    /* flag mapping
        flag 1 (0x2L): goods
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        // 0x10 lies in both the value mask 0x12 and the listener mask 0x18, so the next pass
        // redoes everything.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, so executeBindingsOn reapplies its state at
        // the end of the next pass.
        this.groupBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also returns true while only the nested binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.groupBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
