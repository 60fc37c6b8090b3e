/*
 * Abstract binding for an income list row that exposes the amount text and an extra text view as
 * public fields and keeps the income entity a subclass renders. Field changes never cause a
 * rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.vip.VIPIncomeListEntity;

public abstract class IncomeListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvExtra;
    /**
     * Written through the subclass setter, which also marks the dirty bit that its binding pass
     * checks.
     */
    protected VIPIncomeListEntity incomeItem;

    protected IncomeListItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvAmount, TextView tvExtra) {
        super(bindingComponent, root, localFieldCount);
        this.tvAmount = tvAmount;this.tvExtra = tvExtra;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
