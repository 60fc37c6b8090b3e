/*
 * Abstract base for a flash-sale list layout exposing a container, a MyRecyclerView and an
 * empty-state text view, stored from the subclass constructor. It declares no observable fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class SeckillBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    /**
     * The container, recycler and empty view are stored in parameter order; the subclass maps them
     * from binding slots 0, 1 and 2.
     */
    protected SeckillBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, MyRecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
