/*
 * Holds the specs row's root layout and tag flow layout, plus the specs entity and click listener
 * fields that SpecsItemBinding's setters write; it tracks no observable fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.data.entity.good.SpecsEntity;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public abstract class SpecsItemBindingBase extends ViewDataBinding {@NonNull
    public final SpecsTagFlowLayout specsFlowLayout;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Both fields start null; specs feeds the prop name text, while clickListener is only kept.
     */
    protected SpecsEntity specs;
    protected View.OnClickListener clickListener;

    protected SpecsItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , SpecsTagFlowLayout specsFlowLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.specsFlowLayout = specsFlowLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
