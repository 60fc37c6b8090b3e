/*
 * Abstract base for a layout whose one exposed view is a MyXRecyclerView; it stores the view
 * handed over by the subclass constructor and declares no observable fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class XRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MyXRecyclerView recyclerView;

    protected XRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyXRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
