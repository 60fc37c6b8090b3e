/*
 * Base binding for a parameter dialog: holds the cancel icon, the parameter RecyclerView and the
 * confirm text that the subclass constructor pulls from its view map. It carries no data
 * variables, so any adapter or listener has to be set directly on these public views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ParamDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView rvParam;

    @NonNull
    public final TextView tvConfirm;

    protected ParamDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivCancel
        , RecyclerView rvParam
        , TextView tvConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCancel = ivCancel;
        this.rvParam = rvParam;
        this.tvConfirm = tvConfirm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
