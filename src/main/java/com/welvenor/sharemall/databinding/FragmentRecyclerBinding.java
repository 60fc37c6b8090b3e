/*
 * Base binding for a list screen, exposing the recycler view and the included empty-state binding
 * as public final fields. The empty-state binding is registered as a child here in the base
 * constructor, and onFieldChange never triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MyXRecyclerView recyclerView;

    @NonNull
    public final ViewEmptyBinding2 emptyView;

    protected FragmentRecyclerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , MyXRecyclerView recyclerView
        , ViewEmptyBinding2 emptyView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
