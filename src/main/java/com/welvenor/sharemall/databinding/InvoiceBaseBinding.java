/*
 * Holds the views of an invoice summary layout and the invoice variable it shares with a concrete
 * subclass. The subclass finds the views, passes them in, and must implement setInvoice.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.InvoiceEntity;

/**
 * 发票
 */
public abstract class InvoiceBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView typeValueText;

  /**
   * Read by the subclass when it writes values to the views. The setter accepts null.
   */
  protected InvoiceEntity invoice;

  /**
   * Views arrive pre-cast from the subclass's binding array and become final public fields.
   */
  protected InvoiceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleLabel, TextView titleText, TextView typeText, TextView typeValueText) {
    super(bindingComponent, root, localFieldCount);
    this.titleLabel = titleLabel;
    this.titleText = titleText;
    this.typeText = typeText;
    this.typeValueText = typeValueText;
  }

  public abstract void setInvoice(@Nullable InvoiceEntity entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
