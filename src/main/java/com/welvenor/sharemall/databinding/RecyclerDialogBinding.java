/*
 * Base binding for a list dialog with a title and a close text. It holds the RecyclerView, close
 * and title views passed from the subclass constructor. It also keeps title and clickListener
 * fields, which RecyclerDialogBindingImpl fills from setVariable.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class RecyclerDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stored only; no code in this binding copies it into tvTitle.
     */
    protected String title;

    protected View.OnClickListener clickListener;

    protected RecyclerDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView rvList
        , TextView tvClose
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
