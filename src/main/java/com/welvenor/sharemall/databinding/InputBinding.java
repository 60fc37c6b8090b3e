/*
 * Base type for a layout with two edit boxes and a confirm button, holding the text-change handler
 * that a subclass attaches to both boxes. The constructor only hands the view to ViewDataBinding
 * and stores the three views; subclasses supply setHandler and the binding passes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class InputBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    /**
     * 提交
     */
    @NonNull
    public final Button confirmButton;

    /**
     * Set by the subclass's setHandler; null means no after-text-changed callback is attached.
     */
    @Nullable
    protected TextViewBindingAdapter.AfterTextChanged handler;

    // 初始化布局
    protected InputBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button confirmButton,
                           EditText firstEdit, EditText secondEdit) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }

    public abstract void setHandler(@Nullable TextViewBindingAdapter.AfterTextChanged handler);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
