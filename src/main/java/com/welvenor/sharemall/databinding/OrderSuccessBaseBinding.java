/*
 * Declares the view references of an order-success layout for a concrete subclass that locates
 * them. The layout has no bound variables, so the class holds only final public views and reports
 * no field changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

public abstract class OrderSuccessBaseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView backHomeText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView readOrderText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView topText;

  /**
   * Each view arrives already found and cast. localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected OrderSuccessBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, TextView backHomeText, TextView bottomText, TextView priceText,
      TextView readOrderText, TextView successText, TextView topText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.backHomeText = backHomeText;
    this.bottomText = bottomText;
    this.priceText = priceText;
    this.readOrderText = readOrderText;
    this.successText = successText;
    this.topText = topText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
