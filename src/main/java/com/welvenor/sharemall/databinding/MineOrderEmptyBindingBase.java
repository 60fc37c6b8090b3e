/*
 * Lets callers reach the empty-state icon, its container and the not-set text; the subclass's
 * binding pass writes none of them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MineOrderEmptyBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final TextView notSetText;

  /**
   * The subclass passes these from slots 1, 0 and 2, in that order, not in slot order.
   */
  protected MineOrderEmptyBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView emptyIcon, RelativeLayout emptyContainer, TextView notSetText) {
    super(bindingComponent, root, localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyContainer = emptyContainer;
    this.notSetText = notSetText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
