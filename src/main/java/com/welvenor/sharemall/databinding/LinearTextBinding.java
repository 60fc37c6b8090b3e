/*
 * Abstract binding base that holds a LinearLayout container and a TextView, which a subclass takes
 * from its bindings array, as DeleteItemBinding does with slots 0 and 1. It declares no variables,
 * and onFieldChange always returns false, so nothing here schedules a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView textView;

    protected LinearTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
