/*
 * Base for the list screen binding: keeps the root layout, confirm text view and recycler view as
 * public final fields, plus a protected click listener that the subclass writes and applies. It
 * reports no observable field changes, so rebinds come only from the subclass's own dirty flags.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ListBindingBase extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setClickListener and read in its executeBindings.
     */
    protected android.view.View.OnClickListener mClickListener;

    // views
    @NonNull
    public final android.widget.LinearLayout mLayoutRoot;
    @NonNull
    public final android.widget.TextView mTextConfirm;
    @NonNull
    public final com.welvenor.baselibrary.widget.MyXRecyclerView mRecyclerData;

    protected ListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout LayoutRoot
        , android.widget.TextView TextConfirm
        , com.welvenor.baselibrary.widget.MyXRecyclerView RecyclerData
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mLayoutRoot = LayoutRoot;
        this.mTextConfirm = TextConfirm;
        this.mRecyclerData = RecyclerData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
