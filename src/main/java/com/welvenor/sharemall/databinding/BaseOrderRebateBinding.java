/*
 * Base for bindings that show an OrderRebateEntity. It exposes a TextView and a MyRecyclerView,
 * and keeps the entity in a protected field that subclasses write in setOrderRebate and read when
 * binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderRebateEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class BaseOrderRebateBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyText;
  @NonNull
  public final MyRecyclerView recyclerView;
  /**
   * May be null, since the setter accepts null and nothing assigns a default.
   */
  protected OrderRebateEntity orderRebate;
  protected BaseOrderRebateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , MyRecyclerView recyclerView, TextView copyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.copyText = copyText;
  }
  /**
   * In OrderRebateDetailBinding, this stores the entity, marks it dirty and schedules a rebind.
   */
  public abstract void setOrderRebate(@Nullable OrderRebateEntity orderRebate);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
