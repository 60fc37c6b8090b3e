/*
 * Declares the views and bound variables for a group-buy goods row. The subclass constructor
 * passes in four public views once. The setters in GrouponGoodsItemBindingImpl store goods and
 * position, and its rebind pass reads goods for the image, title, price and join-limit texts. It
 * reads position only for its parity, which chooses the row's margins and padding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public abstract class GrouponGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final SpecsTagFlowLayout specsLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final MoneyUnitTextView priceView;
  @NonNull
  public final TextView limitView;
  /**
   * Both values may be null. The subclass unboxes a null position to 0 and treats it as even.
   */
  protected GrouponGoodsListEntity goods;
  protected Integer position;

  protected GrouponGoodsItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SpecsTagFlowLayout specsLayout, TextView titleView,
      MoneyUnitTextView priceView, TextView limitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specsLayout = specsLayout;
    this.titleView = titleView;
    this.priceView = priceView;
    this.limitView = limitView;
  }

    /**
     * Edits made inside a goods object reach the views only after setGoods() or invalidateAll()
     * runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
