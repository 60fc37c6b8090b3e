/*
 * Holds the views and variables for a goods list item: a specs tag layout, a title text and a
 * price text, plus the goods entity and its list position. GoodsItemBindingImpl finds the views,
 * passes these three in through the constructor and reads goods and position when it rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

import com.welvenor.sharemall.data.entity.good.GoodsListEntity;

public abstract class GoodsItemBinding extends android.databinding.ViewDataBinding {

    protected GoodsListEntity goods;
    // views
    @NonNull
    public final com.welvenor.sharemall.widget.SpecsTagFlowLayout specsLayout;
    @NonNull
    public final com.welvenor.sharemall.widget.GoodsTitleSkinTextView titleText;
    @NonNull
    public final com.welvenor.sharemall.widget.MoneyUnitTextView priceText;
    // variables
    protected Integer position;

    protected GoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
                               , com.welvenor.sharemall.widget.SpecsTagFlowLayout specsLayout
            , com.welvenor.sharemall.widget.GoodsTitleSkinTextView titleText
            , com.welvenor.sharemall.widget.MoneyUnitTextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.specsLayout = specsLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
