/*
 * Abstract base for the VIP rule row binding. It holds the status text view, set at construction
 * and exposed as a public final field, plus the position, rule item and click handler that the
 * subclass setters write and its binding pass reads. onFieldChange always returns false, so no
 * observed field triggers a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;

public abstract class VipRuleItemBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView titleText;
  protected Integer position;
  protected VipRuleEntity.ListBean item;
  protected View.OnClickListener clickHandler;

  protected VipRuleItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
