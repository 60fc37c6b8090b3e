/*
 * Abstract binding for a goods-detail row. It keeps references to the title, price, quantity,
 * limit and number text views and their containers, plus the GoodsDetailedEntity whose fields fill
 * them. A generated subclass supplies the views from the inflated layout and implements
 * setGoodsDetailedEntity to store the entity and schedule a rebind. A parent binding that includes
 * this layout pushes an entity in through that abstract setter.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;

public abstract class GoodsDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout mLayoutRoot;

    @NonNull
    public final RelativeLayout rlGoodDetail;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final GoodsTitleSkinTextView tvGoodsTitle;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvPrice;

    /**
     * The last entity handed to the setter. It may be null, in which case the subclass binds null
     * texts.
     */
    protected GoodsDetailedEntity mGoodsDetailed;

    protected GoodsDetailBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout mLayoutRoot
        , RelativeLayout rlGoodDetail
        , RelativeLayout rlPrice
        , TextView tvNum
        , TextView tvLimit
        , GoodsTitleSkinTextView tvGoodsTitle
        , TextView tvQuantity
        , TextView tvPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mLayoutRoot = mLayoutRoot;
        this.rlGoodDetail = rlGoodDetail;
        this.rlPrice = rlPrice;
        this.tvNum = tvNum;
        this.tvLimit = tvLimit;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvQuantity = tvQuantity;
        this.tvPrice = tvPrice;
    }

    /**
     * Declared here so that a parent holding only this abstract type can still pass an entity
     * down.
     */
    public abstract void setGoodsDetailedEntity(@Nullable GoodsDetailedEntity entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
