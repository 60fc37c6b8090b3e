/*
 * Abstract base for a goods list item binding. It exposes the specs tag layout, title and price
 * views and holds the goods entity and position for a subclass to bind. Subclasses pass the views
 * in this constructor's order and supply the setters and executeBindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public abstract class GoodsListBaseBinding extends ViewDataBinding {
    @NonNull
    public final SpecsTagFlowLayout specsView;
    @NonNull
    public final GoodsTitleSkinTextView titleView;
    @NonNull
    public final MoneyUnitTextView priceView;
    /**
     * Nullable values left for subclass setters; this class never reads them.
     */
    protected GoodsListEntity item;
    protected Integer position;

    /**
     * Stores the three views once. They are final and public, so code holding the binding can read
     * them directly.
     */
    protected GoodsListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SpecsTagFlowLayout specsView, GoodsTitleSkinTextView titleView, MoneyUnitTextView
            priceView) {
        super(bindingComponent, root, localFieldCount);
        this.specsView = specsView;
        this.titleView = titleView;
        this.priceView = priceView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
