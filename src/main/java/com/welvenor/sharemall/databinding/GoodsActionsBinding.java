/*
 * Declares the binding for a layout with two text views and a click-listener variable. A concrete
 * subclass looks up the views and does the binding work, while this base only holds the view
 * references and the listener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class GoodsActionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    /**
     * Shared with the subclass, which copies it onto a view during executeBindings.
     */
    protected View.OnClickListener mClickListener;

    protected GoodsActionsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvFirst
        , TextView tvSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
