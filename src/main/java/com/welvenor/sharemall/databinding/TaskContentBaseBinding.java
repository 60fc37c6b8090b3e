/*
 * Base binding for a task content block that holds a task RecyclerView and a details text view for
 * callers to fill; it has no bindable variables.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class TaskContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final TextView detailsView;

    /**
     * Views arrive already resolved from the subclass's mapBindings result.
     */
    protected TaskContentBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView taskList, TextView detailsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskList = taskList;
        this.detailsView = detailsView;
    }

    /**
     * Returns false for every change, because nothing here observes fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
