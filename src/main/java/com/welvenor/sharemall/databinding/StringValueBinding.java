/*
 * Abstract binding base for a layout whose only view shows one string. The implementation's
 * setValue stores that string in mValue, and field-change callbacks are ignored.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class StringValueBinding extends ViewDataBinding {
  protected String mValue;

  protected StringValueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
