/*
 * Abstract holder for a seckill goods item. It keeps the root frame, the content and seckill
 * layouts, the price, sales-count, stock, original-price and tag text views, a money-unit text
 * view and a title text view, all supplied by a subclass from its mapped views. It also declares
 * the item, click-listener and selected-state fields and an abstract setSelected for the subclass
 * to implement.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class SeckillItemBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlSeckill;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSalesCount;
    @NonNull
    public final MoneyUnitTextView tvMoneyUnit;
    @NonNull
    public final TextView tvStock;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final GoodsTitleSkinTextView tvGoodsTitle;
    /**
     * Stores the views in the order given. A subclass must pass them in exactly this order,
     * because several parameters share the TextView type and a swap would still type-check.
     */
    protected SeckillItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRoot
        , LinearLayout llContent
        , RelativeLayout rlSeckill
        , TextView tvPrice
        , TextView tvSalesCount
        , MoneyUnitTextView tvMoneyUnit
        , TextView tvStock
        , TextView tvOriginalPrice
        , TextView tvTag
        , GoodsTitleSkinTextView tvGoodsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.llContent = llContent;
        this.rlSeckill = rlSeckill;
        this.tvPrice = tvPrice;
        this.tvSalesCount = tvSalesCount;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvStock = tvStock;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvTag = tvTag;
        this.tvGoodsTitle = tvGoodsTitle;
    }
    /**
     * Takes a boxed Boolean, so null is possible besides true and false.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    protected SeckillItemList seckillItem;
    protected View.OnClickListener clickListener;
    /**
     * Boxed like the setter parameter, so it may hold null.
     */
    protected Boolean selected;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
