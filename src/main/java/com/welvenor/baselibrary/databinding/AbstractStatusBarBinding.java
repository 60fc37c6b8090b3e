/*
 * Base binding that exposes a single LinearLayout root passed in by a subclass constructor, with
 * localFieldCount forwarded to ViewDataBinding unchanged.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractStatusBarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;


    /**
     * rootLayout is stored exactly as given, with no check or copy, and stays fixed for the life
     * of the binding.
     */
    protected AbstractStatusBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
