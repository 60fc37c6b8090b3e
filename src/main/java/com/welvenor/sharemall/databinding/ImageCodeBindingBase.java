/*
 * Lets callers reach the image-code input field and image view; the subclass passes them in from
 * mapping slots 1 and 2.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class ImageCodeBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText imageCodeInput;

  @NonNull
  public final ImageView imageCodeView;

  /**
   * Stores both views as given; localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ImageCodeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText imageCodeInput, ImageView imageCodeView) {
    super(bindingComponent, root, localFieldCount);
    this.imageCodeInput = imageCodeInput;
    this.imageCodeView = imageCodeView;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
