/*
 * Base binding for the publish layout. It exposes the content input, the picture list, and the
 * cancel and release texts as public final fields. It declares no variables of its own and never
 * rebinds on field changes, leaving click handling to its implementation's setVariable.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class ActivityPublishBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;

    @NonNull
    public final MyRecyclerView rvPic;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRelease;

    /**
     * The argument order must match the implementation's super call, which takes each view from
     * its mapped slot.
     */
    protected ActivityPublishBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText etContent
        , MyRecyclerView rvPic
        , TextView tvCancel
        , TextView tvRelease
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.etContent = etContent;
        this.rvPic = rvPic;
        this.tvCancel = tvCancel;
        this.tvRelease = tvRelease;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
