/*
 * Exposes one TextView, labelText, for a layout with a single text; the subclass constructor
 * passes in the mapped view and this constructor stores it. With no observable fields registered,
 * a field change reports no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView labelText;

    protected SingleTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
