/*
 * Base binding that exposes a LinearLayout container, a MyRecyclerView, and check-all and title
 * TextViews as final fields, plus a protected click listener that the subclass sets and applies.
 * onFieldChange returns false for every change, so no observed field requests a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class FloorListBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final com.welvenor.sharemall.widget.MyRecyclerView rvFloor;

  @NonNull
  public final android.widget.TextView tvCheckAll;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written by the subclass's setter and read during executeBindings; null removes the listener
   * from the view.
   */
  protected android.view.View.OnClickListener clickListener;

  protected FloorListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.LinearLayout llContainer
    , com.welvenor.sharemall.widget.MyRecyclerView rvFloor
    , android.widget.TextView tvCheckAll
    , android.widget.TextView tvTitle
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.llContainer = llContainer;
    this.rvFloor = rvFloor;
    this.tvCheckAll = tvCheckAll;
    this.tvTitle = tvTitle;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
