/*
 * Exposes the one MyRecyclerView of a data-bound layout; in the shown subclass it is also the
 * layout root. The view arrives through the constructor and is stored once, and no variables or
 * observed fields feed it.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView recyclerView;

    protected AbstractRecyclerBinding(DataBindingComponent bindingComponent,
                                      View root, int localFieldCount, MyRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
