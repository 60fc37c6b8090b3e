/*
 * Holds the action bar's container and two text actions, plus the click listener field that the
 * concrete binding writes in its setter and reads in executeBindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActionBarBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView leftAction;

  @NonNull
  public final TextView rightAction;


  // variable values
  protected View.OnClickListener clickListener;


  /**
   * The subclass implements this; it also marks the listener dirty and requests a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Stores the three views in parameter order; localFieldCount goes to ViewDataBinding unchanged,
   * and the subclass passes 0.
   */
  protected ActionBarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout container, TextView leftAction, TextView rightAction) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
