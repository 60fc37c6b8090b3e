/*
 * Base binding for a compact groupon goods item, exposing the image frame, join-limit, price and
 * buyer views as final fields and holding a goods entity and a show-button flag for the subclass.
 * onFieldChange returns false for every change, so observable field changes never request a
 * rebind.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class GrouponGoodsSimpleBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flImage;

  @NonNull
  public final android.widget.TextView tvJoinLimit;

  @NonNull
  public final com.welvenor.sharemall.widget.MoneyUnitTextView tvPrice;

  @NonNull
  public final android.widget.TextView tvBuyer;

  protected com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods;

  /**
   * Stored by the subclass but not read by its bindings.
   */
  protected Boolean showButton;

  protected GrouponGoodsSimpleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.FrameLayout flImage
    , android.widget.TextView tvJoinLimit
    , com.welvenor.sharemall.widget.MoneyUnitTextView tvPrice
    , android.widget.TextView tvBuyer
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.flImage = flImage;
    this.tvJoinLimit = tvJoinLimit;
    this.tvPrice = tvPrice;
    this.tvBuyer = tvBuyer;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
