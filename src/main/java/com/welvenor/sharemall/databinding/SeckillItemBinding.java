/*
 * Binds one seckill list row from a SeckillItemList entity and a selected flag. setSeckillItem and
 * setSelected set dirty bits 0x1 and 0x2 and request a rebind, invalidateAll sets 0x8, and
 * executeBindings reads and clears the bits and rewrites only the affected views. The entity fills
 * the image, title, tag, stock and price texts and decides whether the earn text and tvPrice show,
 * while the original price visibility combines the selected flag with the entity's end state.
 * setClickListener only stores the listener in the base class field.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.FormatUtils;
import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class SeckillItemBinding extends SeckillItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 9 to 11 are found by these ids instead of binding tags and are only passed to the
        // base class, never written during binding.
        sViewsWithIds.put(R.id.fl_image, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.textView6, 11);
    }
    // views
    @NonNull
    private final RoundImageView seckillImage;
    @NonNull
    private final TextView earnText;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SeckillItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slot 0 is the RelativeLayout root, slots 1 and 2 are the image and earn text
        // kept here, and the rest go to the base class in its constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SeckillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (MoneyUnitTextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (GoodsTitleSkinTextView) bindings[3]
            );
        this.seckillImage = (RoundImageView) bindings[1];
        this.seckillImage.setTag(null);
        this.earnText = (TextView) bindings[2];
        this.earnText.setTag(null);
        // Clearing tags removes the binding markers mapBindings used to find these views; the
        // views found by id had none.
        this.rlSeckill.setTag(null);
        this.tvPrice.setTag(null);
        this.tvMoneyUnit.setTag(null);
        this.tvStock.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvTag.setTag(null);
        this.tvGoodsTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so all views get their initial values.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // No dirty bit and no rebind: a new listener is only stored.
        this.clickListener = clickListener;
    }
    public void setSeckillItem(@Nullable SeckillItemList seckillItem) {
        this.seckillItem = seckillItem;
        synchronized (this) {
            // Bit 0x1 covers every entity-derived view and, together with 0x2, the original price
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            // The entity, selected and clickListener ids go to the typed setters; a value of
            // another type fails at the cast, and an unknown id returns false.
            setSeckillItem((SeckillItemList) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x2 affects only the original price visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a setter that runs mid-pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        SeckillItemList seckillItem = this.seckillItem;
        Boolean selected = this.selected;
        // Starts at 1 (show the original price) and is set to 0 by any condition that hides it.
        int zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 = 1;
        String seckillItemGetSeckillImg = null;
        boolean selectedSafeUnbox = false;
        String seckillItemGetTitle = null;
        int viewVisibleEarnTextViewGoneEarnTextView = 0;
        String stringFormatEarnTextGetResourcesGetString1SeckillItemGetShare = null;
        String seckillItemGetRemark = null;
        int tvPriceViewIsEndViewVisibleTvPriceView = 0;
        boolean seckillItemGetIsEnd = false;
        int viewGoneTvOriginalPriceView = 0;
        java.lang.String seckillItemTransferDealNum = null;
        boolean seckillItemGetShareShow = false;
        java.lang.String seckillItemGetPrice = null;
        java.lang.String stringFormatTvMoneyUnitGetResourcesGetString1JavaLangDoubleToStringSeckillItemGetPrice1EmptyString = null;
        java.lang.String seckillItemGetShare = null;
        java.lang.String stringFormatTvStockGetResourcesGetString1SeckillItemTransferDealNum = null;

        // Runs when the entity changed or everything was invalidated; with a null entity every
        // string stays null and both flags stay false, so earnText is hidden and tvPrice shown.
        if ((dirtyFlags & 0x9L) != 0) {

            if (seckillItem != null) {
                seckillItemGetSeckillImg = seckillItem.getSeckill_img();
                seckillItemGetTitle = seckillItem.getTitle();
                seckillItemGetRemark = seckillItem.getRemark();
                seckillItemTransferDealNum = seckillItem.transferDealNum();
                seckillItemGetPrice = seckillItem.getPrice();
                seckillItemGetShare = seckillItem.getShare();
                seckillItemGetShareShow = seckillItem.getShareShow();
                seckillItemGetIsEnd = seckillItem.getIsEnd();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= seckillItemGetShareShow ? 0x80L : 0x40L;
            }

            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= seckillItemGetIsEnd ? 0x20L : 0x10L;
            }
            stringFormatTvStockGetResourcesGetString1SeckillItemTransferDealNum = tvStock.getResources().getString(R.string.sharemall_format_seckill_sale,
                seckillItemTransferDealNum);
            double stringFormatTvMoneyUnitGetResourcesGetString1JavaLangDoubleToStringSeckillItemGetPrice1EmptyStringSeckillItemGetPriceJavaLangDoubleToStringSeckillItemGetPrice1EmptyString = StringUtils.toDouble(seckillItemGetPrice);
            stringFormatEarnTextGetResourcesGetString1SeckillItemGetShare = earnText.getResources().getString(R.string.sharemall_format_money_earn,
                seckillItemGetShare);
            // 0 and 8 are View.VISIBLE and View.GONE: earnText shows only when the entity's share
            // flag is on, and tvPrice hides once the seckill has ended.
            viewVisibleEarnTextViewGoneEarnTextView = ((seckillItemGetShareShow)) ? 0 : 8;
            tvPriceViewIsEndViewVisibleTvPriceView = ((seckillItemGetIsEnd)) ? 8 : 0;
            java.lang.String javaLangDoubleToStringSeckillItemGetPrice1EmptyString = FormatUtils.formatMoney(stringFormatTvMoneyUnitGetResourcesGetString1JavaLangDoubleToStringSeckillItemGetPrice1EmptyStringSeckillItemGetPriceJavaLangDoubleToStringSeckillItemGetPrice1EmptyString);
            stringFormatTvMoneyUnitGetResourcesGetString1JavaLangDoubleToStringSeckillItemGetPrice1EmptyString = tvMoneyUnit.getResources().getString(R.string.sharemall_format_goods_price, javaLangDoubleToStringSeckillItemGetPrice1EmptyString);
        }
        // safeUnbox maps a null selected value to false.
        if ((dirtyFlags & 0xbL) != 0) {
            selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= selectedSafeUnbox ? 0x200L : 0x100L;
            }
        }
        // the original price shows only while selected and the seckill has not ended
        if ((dirtyFlags & 0x200L) != 0) {
            // Re-reads the end state because, when only the selected flag changed, the entity
            // block above was skipped and seckillItemGetIsEnd still holds its default false.
            if (seckillItem != null) {
                seckillItemGetIsEnd = seckillItem.getIsEnd();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= seckillItemGetIsEnd ? 0x20L : 0x10L;
            }
            if (seckillItemGetIsEnd) {
                zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 = 0;
            }
        } else {
            // Not selected in this pass, so the original price is hidden.
            zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 = 0;
        }
        // Example: selected TRUE with isEnd false keeps the value at 1, so tvOriginalPrice is
        // VISIBLE; selected TRUE with isEnd true, or selected null, gives 0 and GONE.
        if ((dirtyFlags & 0xbL) != 0) {
            if (!selectedSafeUnbox) {
                zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 = 0;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 != 0 ? 0x800L : 0x400L;
            }
            viewGoneTvOriginalPriceView = zSelectedViewGoneTvOriginalPriceViewVisibleTvOriginalPriceViewGoneTvPriceViewVisibleTvPriceView1View0 == 0 ? View.GONE : View.VISIBLE;
        }
        // Entity views are rewritten only under 0x1 or 0x8, so changing the selected flag alone
        // leaves them untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapter.loadImage(this.seckillImage, seckillItemGetSeckillImg);
            TextViewBindingAdapter.setText(this.earnText, stringFormatEarnTextGetResourcesGetString1SeckillItemGetShare);
            this.earnText.setVisibility(viewVisibleEarnTextViewGoneEarnTextView);
            this.tvPrice.setVisibility(tvPriceViewIsEndViewVisibleTvPriceView);
            TextViewBindingAdapter.setText(this.tvMoneyUnit, stringFormatTvMoneyUnitGetResourcesGetString1JavaLangDoubleToStringSeckillItemGetPrice1EmptyString);
            TextViewBindingAdapter.setText(this.tvStock, stringFormatTvStockGetResourcesGetString1SeckillItemTransferDealNum);
            TextViewBindingAdapter.setText(this.tvTag, seckillItemGetRemark);
            TextViewBindingAdapter.setText(this.tvGoodsTitle, seckillItemGetTitle);
        }
        // Applied when the entity, the selected flag or a full invalidation is pending, since the
        // visibility depends on both variables.
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvOriginalPrice.setVisibility(viewGoneTvOriginalPriceView);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment: 0x8 covers every group of views, so any separate pending bits
                // are dropped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit remains, including one set during a running pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
