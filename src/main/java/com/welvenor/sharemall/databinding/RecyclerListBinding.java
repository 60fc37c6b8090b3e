/*
 * Exposes a single final recycler view field, set from the constructor argument that a subclass
 * supplies after mapping the layout. No observable fields are tracked, so onFieldChange always
 * returns false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

abstract public class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final MyXRecyclerView recyclerView;

    /**
     * The rvContent argument becomes the recyclerView field; localFieldCount is forwarded
     * unchanged.
     */
    protected RecyclerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyXRecyclerView rvContent) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rvContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
