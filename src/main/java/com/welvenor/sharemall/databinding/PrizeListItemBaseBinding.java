/*
 * Abstract data-binding base for a prize list item. It holds three bound variables (the prize
 * entity, a hide-empty flag and a click listener) and exposes the image, title, price and level
 * text views, which a subclass casts from its mapped bindings and fills in executeBindings.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.vip.PrizeListEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class PrizeListItemBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Set by the subclass setters and read back in its executeBindings; nothing in this class
     * changes these variables.
     */
    protected PrizeListEntity mPrize;
    protected Boolean mHideEmpty;
    protected View.OnClickListener mClickListener;

    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final MoneyUnitTextView price;
    @NonNull
    public final TextView levelText;

    protected PrizeListItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , RoundImageView image
        , TextView title
        , MoneyUnitTextView price
        , TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.price = price;
        this.levelText = levelText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
