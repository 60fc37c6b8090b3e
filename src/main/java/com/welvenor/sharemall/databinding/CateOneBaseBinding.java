/*
 * Abstract base for the first-level category row binding, holding the money text view, the divider
 * view and the category entity that the subclass setter stores and its executeBindings reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.data.entity.category.GoodsOneCateEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class CateOneBaseBinding extends ViewDataBinding {
    @NonNull
    public final MoneyUnitTextView tvMoney;
    @NonNull
    public final View divider;
    /**
     * Set only through the subclass setter; it may be null, in which case the row binds default
     * values.
     */
    protected GoodsOneCateEntity cate;
    protected CateOneBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MoneyUnitTextView tvMoney, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.tvMoney = tvMoney;
        this.divider = divider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
