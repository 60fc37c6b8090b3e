/*
 * Base for the single-LinearLayout binding; it exposes no views and only passes the constructor
 * arguments on to ViewDataBinding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SingleLinearBindingBase extends ViewDataBinding {

  protected SingleLinearBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
