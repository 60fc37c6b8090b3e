/*
 * Base for bindings that keep their views in subclass fields instead of exposing them here. It
 * only forwards construction to ViewDataBinding, and a field change reports no rebind since
 * nothing observable is tracked.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlainViewBaseBinding extends ViewDataBinding {

    protected PlainViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
