package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.view.View;

/**
 * Holds only the string variable; its setter lives on the subclass.
 */
public abstract class StringValueBinding extends ViewDataBinding {
  protected String mValue;

  protected StringValueBinding(e _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
