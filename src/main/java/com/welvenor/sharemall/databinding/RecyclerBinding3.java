/*
 * Abstract binding holding a single recycler view and a click-listener variable. The subclass maps
 * the view from the layout and stores the listener, and callers reach the list through
 * mRecyclerView.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView mRecyclerView;

    protected View.OnClickListener mClickListener;

    protected RecyclerBinding3(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , MyRecyclerView mRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
