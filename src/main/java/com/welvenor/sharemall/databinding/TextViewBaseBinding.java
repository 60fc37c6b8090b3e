/*
 * Abstract holder that keeps a single text view supplied by a subclass from its mapped views. It
 * declares no variables; the subclass handles the dirty flags and rebinding.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TextViewBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView textView;
    protected TextViewBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
