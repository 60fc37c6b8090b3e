/*
 * Base binding that exposes a RelativeLayout root and a MyXRecyclerView list, both supplied by a
 * subclass constructor; FragmentXrecyclerviewBinding fills them from mapBindings slots 0 and 1.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class AbstractFragmentXrecyclerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MyXRecyclerView dataList;
    @NonNull
    public final RelativeLayout rootLayout;


    /**
     * The parameters take the root first and the list second, which is the reverse of the field
     * order, so callers must follow the parameter positions.
     */
    protected AbstractFragmentXrecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , MyXRecyclerView dataList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dataList = dataList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
