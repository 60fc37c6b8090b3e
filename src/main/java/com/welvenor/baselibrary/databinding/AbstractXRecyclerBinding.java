/*
 * Base binding that exposes a LinearLayout root and a MyXRecyclerView list, plus a clickListener
 * variable that subclasses store.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class AbstractXRecyclerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MyXRecyclerView dataList;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    protected View.OnClickListener clickListener;


    /**
     * Takes the root before the list. ActivityXrecyclerviewBinding passes mapBindings slots 0 and
     * 2 here and keeps slot 1, the included title bar, in its own field.
     */
    protected AbstractXRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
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
