/*
 * Holds the views of a two-choice radio layout (a frame, two radio buttons and their group) as an
 * abstract data-binding class filled in by RadioGroupBinding. The single listener field is written
 * by the subclass setter, which then wraps it for both buttons.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class AbstractRadioGroupBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Shared by rbFirst and rbSecond; stays null until the subclass setter runs.
   */
  protected CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

  protected AbstractRadioGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout frame, RadioButton rbFirst, RadioButton rbSecond, RadioGroup radioGroup) {
    super(bindingComponent, root, localFieldCount);
    this.frame = frame;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.radioGroup = radioGroup;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
