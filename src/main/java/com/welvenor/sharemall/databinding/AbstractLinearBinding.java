/*
 * Base binding with no exposed views or variables: it forwards the root to ViewDataBinding and
 * reports that no observable field change needs a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractLinearBinding extends ViewDataBinding {
    protected AbstractLinearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
