/*
 * Holds the views and variables of a goods list row for GoodsListItemBinding: the constructor
 * stores view references resolved by the subclass, and the protected variable fields are written
 * by the subclass setters and read in its executeBindings. setShareShow is abstract so code
 * holding only this type can still change the share flag.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class GoodsListItemBindingBase extends ViewDataBinding {@NonNull
    public final EquiRoundImageView goodsImage;
    @NonNull
    public final MoneyUnitTextView priceText;
    @NonNull
    public final TextView buyButton;
    @NonNull
    public final TextView cartButton;
    @NonNull
    public final TextView saleText;
    @NonNull
    public final TextView remarkText;
    /**
     * labelText is located by view id and receives no bound value.
     */
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final GoodsTitleSkinTextView titleText;
    /**
     * The four variable fields start null; shareShow and goods drive views, while the subclass
     * only stores position and hands clickListener to the two buttons.
     */
    protected Boolean shareShow;
    protected GoodsListEntity goods;
    protected Integer position;
    protected View.OnClickListener clickListener;

    protected GoodsListItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , EquiRoundImageView goodsImage
        , GoodsTitleSkinTextView titleText
        , TextView remarkText
        , MoneyUnitTextView priceText
        , TextView saleText
        , TextView cartButton
        , TextView buyButton
        , TextView labelText
    ) {
        // localFieldCount passes through unchanged; the subclass gives 0 because it tracks no
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.goodsImage = goodsImage;
        this.titleText = titleText;
        this.remarkText = remarkText;
        this.priceText = priceText;
        this.saleText = saleText;
        this.cartButton = cartButton;
        this.buyButton = buyButton;
        this.labelText = labelText;
    }
    public abstract void setShareShow(@Nullable Boolean shareShow);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
