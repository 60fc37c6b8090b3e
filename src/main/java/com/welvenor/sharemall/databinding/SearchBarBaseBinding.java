/*
 * Abstract base for a search bar binding. It exposes the input field and action view and holds a
 * text value for a subclass to bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView actionView;
    /**
     * Nullable. This class only declares it; setting and applying it happen outside this class.
     */
    protected String text;

    protected SearchBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText input, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.actionView = actionView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
