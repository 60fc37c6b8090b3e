/*
 * Abstract data-binding base for a second-level category item. It holds the bound category entity
 * and list position, which a subclass's setters fill and its executeBindings reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;

public abstract class CategoryTwoBaseBinding extends ViewDataBinding {
    protected GoodsTwoCateEntity item;
    /**
     * Nullable. CategoryTwoItemBinding unboxes a null position as 0.
     */
    protected Integer position;

    protected CategoryTwoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
