/*
 * Abstract binding base for a list item that shows a CommendGoodEntity. It keeps the spec tag
 * layout, title and price views as final fields, and it holds the entity and the position that the
 * implementation's setters store. The implementation writes the views from those two values, and
 * field-change callbacks from the base are ignored.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public abstract class CommendGoodItemBinding extends ViewDataBinding {
  @NonNull
  public final SpecsTagFlowLayout specsTagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MoneyUnitTextView priceText;

  /**
   * Stored by setCommendGood and may be null, in which case the title and image URL are bound as
   * null.
   */
  protected CommendGoodEntity mCommendGood;

  /**
   * A null position is unboxed as 0, so it is laid out as an even position.
   */
  protected Integer mPosition;

  protected CommendGoodItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SpecsTagFlowLayout specsTagLayout, TextView titleText, MoneyUnitTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specsTagLayout = specsTagLayout;
    this.titleText = titleText;
    this.priceText = priceText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
