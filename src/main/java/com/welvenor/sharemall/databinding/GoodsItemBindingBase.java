/*
 * Abstract binding for a goods list item. It exposes the root layout, the cover image and the text
 * views for title, price tag, price, old price, sales, stock and label as public final fields, so
 * callers can reach them directly. It also holds a goods entity, an integer rank, a Boolean flag
 * and a click listener for a subclass to store and render. Field changes never trigger a rebind
 * here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class GoodsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EquiRoundImageView imgCover;
    @NonNull
    public final GoodsTitleSkinTextView tvGoodsTitle;
    @NonNull
    public final TextView tvPriceTag;
    @NonNull
    public final MoneyUnitTextView tvPrice;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvSales;
    @NonNull
    public final TextView tvStock;
    protected View.OnClickListener clickListener;
    /**
     * Boxed type, so the value can be null until one is set.
     */
    protected Boolean flag;
    @NonNull
    public final TextView tvLabel;
    protected GoodsListEntity goods;
    /**
     * Boxed as Integer, so the rank can stay null when unset.
     */
    protected Integer rank;

    protected GoodsItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout, EquiRoundImageView imgCover, GoodsTitleSkinTextView tvGoodsTitle
        , TextView tvPriceTag, MoneyUnitTextView tvPrice, TextView tvOldPrice, TextView tvSales
        , TextView tvStock, TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        // Every view arrives already located and cast by the subclass; this constructor only
        // stores the references.
        this.rootLayout = rootLayout;this.imgCover = imgCover;this.tvGoodsTitle = tvGoodsTitle;this.tvPriceTag = tvPriceTag;this.tvPrice = tvPrice;this.tvOldPrice = tvOldPrice;this.tvSales = tvSales;this.tvStock = tvStock;this.tvLabel = tvLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
