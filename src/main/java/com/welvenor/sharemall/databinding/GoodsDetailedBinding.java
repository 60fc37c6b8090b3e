/*
 * Base binding for a goods-detail layout. It holds fourteen views that the subclass constructor
 * picks out of its view map. It also keeps the goods entity and click listener that the abstract
 * setters hand to the subclass. GoodsDetailedBindingImpl reads these two fields in executeBindings
 * to fill texts, load an image, enable the plus icon and attach the listener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MaxHeightRecyclerView;
import com.welvenor.sharemall.widget.MoneyTextView;

public abstract class GoodsDetailedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final RelativeLayout rlButtons;

    @NonNull
    public final MaxHeightRecyclerView rvNumber;

    @NonNull
    public final TextView tvTitleLabel;

    @NonNull
    public final TextView tvTitleValue;

    @NonNull
    public final MoneyTextView tvPrice;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final GoodsTitleSkinTextView tvGoodsName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final View viewDivider;

    /**
     * Set by the subclass in setGoods. When it is null, the subclass binds null texts and a null
     * image URL, and passes a null num to ListUtils.toFloat.
     */
    protected GoodsDetailedEntity goods;

    /**
     * One listener is shared by five views: the subclass attaches it to the picture, minus, plus
     * and add controls and to the divider. A handler that must know which was tapped has to check
     * the View passed to onClick.
     */
    protected View.OnClickListener clickListener;

    protected GoodsDetailedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivPicture
        , RoundImageView ivAvatar
        , RelativeLayout rlButtons
        , MaxHeightRecyclerView rvNumber
        , TextView tvTitleLabel
        , TextView tvTitleValue
        , MoneyTextView tvPrice
        , TextView tvMinus
        , ImageView ivPlus
        , GoodsTitleSkinTextView tvGoodsName
        , TextView tvNum
        , ImageView ivAdd
        , TextView tvStock
        , View viewDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPicture = ivPicture;
        this.ivAvatar = ivAvatar;
        this.rlButtons = rlButtons;
        this.rvNumber = rvNumber;
        this.tvTitleLabel = tvTitleLabel;
        this.tvTitleValue = tvTitleValue;
        this.tvPrice = tvPrice;
        this.tvMinus = tvMinus;
        this.ivPlus = ivPlus;
        this.tvGoodsName = tvGoodsName;
        this.tvNum = tvNum;
        this.ivAdd = ivAdd;
        this.tvStock = tvStock;
        this.viewDivider = viewDivider;
    }
    /**
     * The subclass sets these values under the entity and clickListener variable ids.
     */
    public abstract void setGoods(@Nullable GoodsDetailedEntity goods);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
