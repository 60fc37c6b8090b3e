/*
 * Abstract base for the second-level category item binding; it keeps the name text view and the
 * category entity that the subclass setter writes and executeBindings reads, and it reports no
 * observable field changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;

public abstract class CateTwoBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    protected GoodsTwoCateEntity cate;
    protected CateTwoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
