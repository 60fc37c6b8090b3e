/*
 * Binds a GrouponGoodsListEntity, a booked flag and a click listener onto the group-buy goods
 * card. Each setter stores its value, ORs one bit into mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings() then takes a snapshot of those bits and clears them. It
 * derives texts, alpha and visibility only for the inputs whose bits are set, and writes the
 * results to the views. invalidateAll() sets the one bit that every write mask includes, and this
 * is how the constructor forces the first full pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.StrikeTextView;

import skin.support.widget.SkinCompatTextView;

public class GrouponGoodsCardBindingImpl extends GrouponGoodsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views carry an id but no binding expression, so mapBindings puts them in slots
        // 10 and 11 and the superclass still receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RoundImageView imageView;
    @NonNull
    private final TextView buyerCountView;

    public GrouponGoodsCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-element array indexed by slot
        // number. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GrouponGoodsCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Go by slot, not by name. stockView, slot 2, shows entity.title. titleView, slot 9, only
        // gets its visibility set. startDateView, slot 11, is never written in executeBindings().
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (SkinCompatTextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (StrikeTextView) bindings[6]
            , (MoneyUnitTextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // This clears the marker tags that mapBindings matched on, so the bound views no longer
        // carry them.
        this.rootLayout.setTag(null);
        this.imageView = (RoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.buyerCountView = (TextView) bindings[7];
        this.buyerCountView.setTag(null);
        this.buttonView.setTag(null);
        this.titleView.setTag(null);
        this.remarkView.setTag(null);
        this.stockView.setTag(null);
        this.originalPriceView.setTag(null);
        this.priceView.setTag(null);
        this.buyerView.setTag(null);
        // setRootTag links root back to this binding. invalidateAll() then schedules the first
        // pass, which writes every output.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of OR-ing them is enough here, because 0x8 on its own
            // matches every mask in executeBindings(). For example, 0x8 & 0x9 = 0x8, 0x8 & 0xb =
            // 0x8 and 0x8 & 0xc = 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that mDirtyFlags holds before
            // the constructor's invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.entity goes to setGoods(). An unknown id returns false so the caller can tell the
        // variable is not in this layout. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.entity == variableId) {
            setGoods((GrouponGoodsListEntity) variable);
        }
        else if (BR.booked == variableId) {
            setBooked((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable GrouponGoodsListEntity goods) {
        this.goods = goods;
        synchronized(this) {
            // The bit is set before requestRebind(), so the scheduled pass sees goods as changed.
            // The lock pairs with the snapshot taken in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * This flag is separate from entity.isBooked(). Null is treated as false when unboxed in executeBindings().
     */
    public void setBooked(@Nullable Boolean booked) {
        this.booked = booked;
        synchronized(this) {
            // Bit 0x2 matches only the 0xb mask. A booked change on its own therefore recomputes
            // titleView visibility and leaves the texts, image and alpha untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.booked);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 matches only the 0xc mask, so only the button's click listener is rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A setter that runs while this pass
            // writes views sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String entityTitle = null;
        java.lang.String entityRemark = null;
        java.lang.String entityButtonType = null;
        java.lang.String entityPrice = null;
        java.lang.String entityGroup_img = null;
        java.lang.String entityNumber = null;
        int entityIs_start = 0;
        java.lang.String entityOld_price = null;
        boolean entityIsBooked = false;
        boolean entityNotStarted = false;
        double toDouble = 0;
        double toDouble1 = 0;
        java.lang.String format = null;
        java.lang.String formatMoney = null;
        java.lang.String formatMoney1 = null;
        java.lang.String priceText = null;
        java.lang.String originalPriceText = null;
        float buttonAlpha = 0f;
        boolean bookedValue = false;
        boolean titleVisible = false;
        int titleVisibility = 0;
        java.lang.String entityStartDate = null;
        java.lang.String entityItem_buy_item = null;
        java.lang.String buyerText = null;
        java.lang.String buyerCountText = null;

        // The fields are copied into locals once, so every expression in this pass sees the same
        // values.
        GrouponGoodsListEntity goods = this.goods;
        Boolean booked = this.booked;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x9L) != 0) {

                // With goods null, every entity local keeps its default: strings are null,
                // is_start is 0 and isBooked is false. The card is then treated as not started,
                // and the button alpha is 1.
                if (goods != null) {
                    // read entity.title
                    entityTitle = goods.getTitle();
                    // read entity.remark
                    entityRemark = goods.getRemark();
                    // read entity.buttonType()
                    entityButtonType = goods.buttonType();
                    // read entity.price
                    entityPrice = goods.getPrice();
                    // read entity.group_img
                    entityGroup_img = goods.getGroup_img();
                    // read entity.number
                    entityNumber = goods.getNumber();
                    // read entity.is_start
                    entityIs_start = goods.getIs_start();
                    // read entity.old_price
                    entityOld_price = goods.getOld_price();
                    // read entity.isBooked()
                    entityIsBooked = goods.isBooked();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(entityIsBooked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read StringUtils.toDouble(entity.price)
                toDouble = com.welvenor.baselibrary.utils.StringUtils.toDouble(entityPrice);
                // read resources.getString(R.string.sharemall_format_groupon_join_limit, entity.number)
                format = this.remarkView.getResources().getString(R.string.sharemall_format_groupon_join_limit, entityNumber);
                // read entity.is_start == 0
                entityNotStarted = entityIs_start == 0;
                // read StringUtils.toDouble(entity.old_price)
                toDouble1 = com.welvenor.baselibrary.utils.StringUtils.toDouble(entityOld_price);
                // read entity.isBooked() ? 0.6f : 1f
                buttonAlpha = ((entityIsBooked) ? (0.6f) : (1f));
            // An is_start of 0 selects 0x80, which later builds the buyer-count text. Any other
            // value selects 0x40, which reads startDate() instead.
            if((dirtyFlags & 0x9L) != 0) {
                if(entityNotStarted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read MoneyUtils.formatMoney(StringUtils.toDouble(entity.price))
                formatMoney = com.welvenor.baselibrary.utils.MoneyUtils.formatMoney(toDouble);
                // read MoneyUtils.formatMoney(StringUtils.toDouble(entity.old_price))
                formatMoney1 = com.welvenor.baselibrary.utils.MoneyUtils.formatMoney(toDouble1);
                // read resources.getString(R.string.sharemall_format_money, MoneyUtils.formatMoney(StringUtils.toDouble(entity.price)))
                priceText = this.priceView.getResources().getString(R.string.sharemall_format_money, formatMoney);
                // read resources.getString(R.string.sharemall_format_money, MoneyUtils.formatMoney(StringUtils.toDouble(entity.old_price)))
                originalPriceText = this.originalPriceView.getResources().getString(R.string.sharemall_format_money, formatMoney1);
        }
        // This block runs when the goods, booked or invalidate bit is set. safeUnbox turns a null
        // booked into false.
        if ((dirtyFlags & 0xbL) != 0) {

                // read ViewDataBinding.safeUnbox(booked)
                bookedValue = ViewDataBinding.safeUnbox(booked);
            if((dirtyFlags & 0xbL) != 0) {
                if(bookedValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x20 is set only when booked is true. If booked changed on its own, the goods block
        // above did not run and entityNotStarted is still false, so is_start is read again here.
        // Without this, titleView would stay GONE. Example: calling setBooked(true) alone with
        // is_start 0 gives entityNotStarted true, and titleView becomes VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {

                // read entity.is_start == 0
                entityNotStarted = ((goods != null) ? (goods.getIs_start()) : (entityIs_start)) == 0;
            // The 0x9 test ties the 0x40/0x80 choice, and so the buyer-count text, to goods
            // changes only. A pass triggered only by booked does not rebuild it.
            if((dirtyFlags & 0x9L) != 0) {
                if(entityNotStarted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // titleView shows only when the external booked flag is true and is_start is 0. Example:
        // booked true with is_start 1 gives GONE, and a null booked unboxes to false, which also
        // gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read booked ? entity.is_start == 0 : false
                titleVisible = bookedValue && entityNotStarted;
            if((dirtyFlags & 0xbL) != 0) {
                if(titleVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read booked ? entity.is_start == 0 : false ? View.VISIBLE : View.GONE
                titleVisibility = ((titleVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // startDate() is read only on the started branch and buyerText is built only on the
        // not-started branch, so one of the two always stays null.
        if ((dirtyFlags & 0x40L) != 0) {
            if (goods != null) {
                // read entity.startDate()
                entityStartDate = goods.startDate();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (goods != null) {
                // read entity.item_buy_item
                entityItem_buy_item = goods.getItem_buy_item();
            }

                // read resources.getString(R.string.sharemall_format_groupon_buyer, entity.item_buy_item)
                buyerText = this.buyerCountView.getResources().getString(R.string.sharemall_format_groupon_buyer, entityItem_buy_item);
        }
        // Example: with is_start 0 and item_buy_item "12", the view shows the
        // sharemall_format_groupon_buyer text filled with "12". With is_start 1 it shows
        // startDate() unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

                // read entity.is_start == 0 ? buyer text : entity.startDate()
                buyerCountText = ((entityNotStarted) ? (buyerText) : (entityStartDate));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // buttonView gets buttonType(), remarkView gets the join-limit text built from number,
            // and buyerView gets the remark.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, entityGroup_img);
            TextViewBindingAdapter.setText(this.buyerCountView, buyerCountText);
            TextViewBindingAdapter.setText(this.buttonView, entityButtonType);
            TextViewBindingAdapter.setText(this.remarkView, format);
            TextViewBindingAdapter.setText(this.stockView, entityTitle);
            TextViewBindingAdapter.setText(this.originalPriceView, originalPriceText);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.buyerView, entityRemark);
            // View.setAlpha exists only from API level 11, so on older platforms the button keeps
            // its default alpha.
            if (getBuildSdkInt() >= 11) {

                this.buttonView.setAlpha(buttonAlpha);
            }
        }
        // The listener is also set on every full pass. A null listener removes the previous one.
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonView.setOnClickListener(clickListener);
        }
        // Visibility depends on both goods and booked, which is why this uses the 0xb mask.
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleView.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): booked
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): booked is false
        flag 5 (0x20L): booked is true
        flag 6 (0x40L): entity.is_start != 0
        flag 7 (0x80L): entity.is_start == 0
        flag 8 (0x100L): titleView gone
        flag 9 (0x200L): titleView visible
        flag 10 (0x400L): entity.isBooked() is false
        flag 11 (0x800L): entity.isBooked() is true
    flag mapping end*/
}
