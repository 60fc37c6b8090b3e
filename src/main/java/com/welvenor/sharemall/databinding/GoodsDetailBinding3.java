/*
 * Abstract binding base for a goods row with a check box, a cover image, a count text, and add and
 * cart buttons. It stores eleven view references handed in by a subclass. It also holds four
 * variables that the subclass's setters write and its executeBindings reads. onFieldChange always
 * returns false, so changes reach the views through those setters and invalidateAll.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public abstract class GoodsDetailBinding3 extends ViewDataBinding {

    protected GoodsDetailedEntity goods;
    protected View.OnClickListener clickListener;
    /**
     * GoodsDetailItemBinding attaches this to the check box together with an inverse listener that
     * writes the checked state back into goods.
     */
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected boolean selected;

    public abstract void setSelected(boolean selected);

    // views
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView cartButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout overLayout;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters come in a different order from the field declarations. A subclass must pass
     * each view in this parameter order, as GoodsDetailItemBinding does by passing bindings[1]
     * first for the check box.
     */
    protected GoodsDetailBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , RoundImageView coverImage
            , LinearLayout goodsLayout
            , LinearLayout detailLayout
            , LinearLayout overLayout
            , RelativeLayout contentLayout
            , TextView titleText
            , TextView badgeText
            , ImageView addButton
            , TextView specText
            , ImageView cartButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
        this.addButton = addButton;
        this.cartButton = cartButton;
        this.checkBox = checkBox;
        this.overLayout = overLayout;
        this.goodsLayout = goodsLayout;
        this.detailLayout = detailLayout;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.specText = specText;
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
