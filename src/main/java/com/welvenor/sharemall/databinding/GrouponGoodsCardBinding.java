/*
 * Declares the views and bound variables for a group-buy goods card, and leaves turning values
 * into view content to GrouponGoodsCardBindingImpl. The subclass constructor passes all nine views
 * in once, so the public view fields never change for the life of the binding. The setters in
 * GrouponGoodsCardBindingImpl write goods, booked and clickListener, and its executeBindings()
 * pass reads them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.StrikeTextView;

import skin.support.widget.SkinCompatTextView;

public abstract class GrouponGoodsCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final SkinCompatTextView buttonView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView remarkView;
  @NonNull
  public final TextView startDateView;
  @NonNull
  public final TextView stockView;
  @NonNull
  public final StrikeTextView originalPriceView;
  @NonNull
  public final MoneyUnitTextView priceView;
  @NonNull
  public final TextView buyerView;
  /**
   * Null is allowed here: the subclass then skips every getter on it and leaves the entity-derived
   * locals at their defaults.
   */
  protected GrouponGoodsListEntity goods;
  protected Boolean booked;
  protected View.OnClickListener clickListener;

  protected GrouponGoodsCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, SkinCompatTextView buttonView,
      TextView titleView, TextView remarkView, TextView startDateView, TextView stockView,
      StrikeTextView originalPriceView, MoneyUnitTextView priceView, TextView buyerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonView = buttonView;
    this.titleView = titleView;
    this.remarkView = remarkView;
    this.startDateView = startDateView;
    this.stockView = stockView;
    this.originalPriceView = originalPriceView;
    this.priceView = priceView;
    this.buyerView = buyerView;
  }

    /**
     * Returning false means edits made inside a goods object after it was set reach the views only
     * when setGoods() or invalidateAll() runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
