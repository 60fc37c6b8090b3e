/*
 * A minimal base for bindings that have no views of their own beyond the root and no observable
 * fields. onFieldChange returns false, so no field change requests a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
