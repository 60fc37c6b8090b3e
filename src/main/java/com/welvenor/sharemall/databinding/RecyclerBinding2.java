/*
 * Declares a root layout containing a recycler view, with no bindable variables; the concrete
 * binding supplies both views through the constructor.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MyXRecyclerView recyclerView;

    protected RecyclerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , MyXRecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * There are no observable fields to watch, so any reported change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
