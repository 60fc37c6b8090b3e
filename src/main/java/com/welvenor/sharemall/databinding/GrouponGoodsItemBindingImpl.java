/*
 * Binds a GrouponGoodsListEntity and an item position onto the goods row. setGoods() and
 * setPosition() each store a value, set a dirty bit under the lock and request a rebind.
 * executeBindings() takes a snapshot of the bits. It rebuilds the image and texts when goods
 * changed, and the side margins and padding when position changed. invalidateAll() sets 0x4, which
 * both masks share, so the constructor's call writes everything once.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public class GrouponGoodsItemBindingImpl extends GrouponGoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id_label view has only an id, so mapBindings puts it in slot 5, which becomes
        // specsLayout. This class never writes a bound value to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_label, 5);
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final EquiRoundImageView imageView;

    public GrouponGoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root layout, 1 the image, 2 the title, 3 the price, 4 the limit
        // text and 5 specsLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GrouponGoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpecsTagFlowLayout) bindings[5]
            , (TextView) bindings[2]
            , (MoneyUnitTextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // This clears the marker tags that mapBindings read. specsLayout came in through its id
        // and is not cleared here.
        this.linearLayout.setTag(null);
        this.imageView = (EquiRoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.limitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own matches both 0x5 and 0x6, so a full pass writes every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.entity goes to setGoods(). Unknown ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.entity == variableId) {
            setGoods((GrouponGoodsListEntity) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set under the lock before requestRebind() runs, so the next pass sees goods as changed.
     * Passing null is allowed and clears the goods texts on that pass.
     */
    public void setGoods(@Nullable GrouponGoodsListEntity goods) {
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a position change reapplies margins and padding
            // without reloading the image or texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        float java_lang_Float_linearLayout_android_dimen_d_15 = 0f;
        float java_lang_Float_linearLayout_android_dimen_dp_0 = 0f;
        boolean isPositionNoneNone = false;
        boolean isPositionEven = false;
        java.lang.String entityPrice = null;
        java.lang.String stringExprValueEntityNumber = null;
        java.lang.String entityTitle = null;
        double toDouble = 0;
        int positionNoneNone = 0;
        java.lang.String formatMoney = null;
        java.lang.String format = null;
        java.lang.String entityGroup_img = null;
        float java_lang_Float_linearLayout_android_dimen_d_5 = 0f;
        float java_lang_Float_linearLayout_android_dimen_divider_height = 0f;
        java.lang.String entityPriceToDouble = null;

        GrouponGoodsListEntity goods = this.goods;
        Integer position = this.position;
        // With goods null, the four entity strings stay null and are passed on unchanged to
        // loadImage, the price parser and the limit format.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goods != null) {
                    // read entity.title
                    entityTitle = goods.getTitle();
                    // read entity.price
                    entityPrice = goods.getPrice();
                    // read entity.group_img
                    entityGroup_img = goods.getGroup_img();
                    // read entity.number
                    stringExprValueEntityNumber = goods.getNumber();
                }


                // read StringUtils.toDouble(entity.price)
                toDouble = com.welvenor.baselibrary.utils.StringUtils.toDouble(entityPrice);

                // read resources.getString(R.string.sharemall_format_groupon_join_limit, entity.number)
                format = limitView.getResources().getString(R.string.sharemall_format_groupon_join_limit, stringExprValueEntityNumber);

                // read MoneyUtils.formatMoney(StringUtils.toDouble(entity.price))
                formatMoney = com.welvenor.baselibrary.utils.MoneyUtils.formatMoney(toDouble);
                // read resources.getString(R.string.sharemall_format_money, MoneyUtils.formatMoney(StringUtils.toDouble(entity.price)))
                entityPriceToDouble = priceView.getResources().getString(R.string.sharemall_format_money, formatMoney);
        }
        // safeUnbox maps a null position to 0, which counts as even. Java's % keeps the sign, so
        // -1 % 2 is -1. A negative odd position is therefore neither odd nor even here: both sides
        // get d_5 padding and divider_height margins.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(position) % 2
                positionNoneNone = ViewDataBinding.safeUnbox(position) % 2;

                // read ViewDataBinding.safeUnbox(position) % 2 == 1
                isPositionNoneNone = positionNoneNone == 1;
                // read ViewDataBinding.safeUnbox(position) % 2 == 0
                isPositionEven = positionNoneNone == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(isPositionNoneNone) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isPositionEven) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read isPositionNoneNone ? @dimen/d_15 : @dimen/d_5
            java_lang_Float_linearLayout_android_dimen_d_15 = ((isPositionNoneNone) ? (linearLayout.getResources().getDimension(R.dimen.d_15)) : ((linearLayout.getResources().getDimension(R.dimen.d_5))));
            // read isPositionNoneNone ? @dimen/dp_0 : @dimen/divider_height
            java_lang_Float_linearLayout_android_dimen_dp_0 = ((isPositionNoneNone) ? (linearLayout.getResources().getDimension(R.dimen.dp_0)) : ((linearLayout.getResources().getDimension(R.dimen.divider_height))));
            // read isPositionEven ? @dimen/d_15 : @dimen/d_5
            java_lang_Float_linearLayout_android_dimen_d_5 = ((isPositionEven) ? (linearLayout.getResources().getDimension(R.dimen.d_15)) : ((linearLayout.getResources().getDimension(R.dimen.d_5))));
            // read isPositionEven ? @dimen/dp_0 : @dimen/divider_height
            java_lang_Float_linearLayout_android_dimen_divider_height = ((isPositionEven) ? (linearLayout.getResources().getDimension(R.dimen.dp_0)) : ((linearLayout.getResources().getDimension(R.dimen.divider_height))));
        }
        // The four floats' names do not say what they hold, so go by the ternaries. paddingRight
        // is d_15 only for odd positions and paddingLeft is d_15 only for even ones. Each margin
        // is dp_0 on the matching side and divider_height otherwise. Example: position 3 gives a
        // divider_height left margin, a dp_0 right margin, d_5 left padding and d_15 right
        // padding; position 2 mirrors this.
        if ((dirtyFlags & 0x6L) != 0) {

            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.linearLayout, java_lang_Float_linearLayout_android_dimen_divider_height);
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginRight(this.linearLayout, java_lang_Float_linearLayout_android_dimen_dp_0);
            ViewBindingAdapter.setPaddingLeft(this.linearLayout, java_lang_Float_linearLayout_android_dimen_d_5);
            ViewBindingAdapter.setPaddingRight(this.linearLayout, java_lang_Float_linearLayout_android_dimen_d_15);
        }
        // priceView gets the money-formatted price string despite the local's name. limitView gets
        // the join-limit text built from number.
        if ((dirtyFlags & 0x5L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, entityGroup_img);
            TextViewBindingAdapter.setText(this.titleView, entityTitle);
            TextViewBindingAdapter.setText(this.priceView, entityPriceToDouble);
            TextViewBindingAdapter.setText(this.limitView, format);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): position is not odd
        flag 4 (0x10L), flag 6 (0x40L): position is odd
        flag 7 (0x80L), flag 9 (0x200L): position is not even
        flag 8 (0x100L), flag 10 (0x400L): position is even
    flag mapping end*/
}
