/*
 * Connects the order-success layout to its base binding. It finds eight views once, hands seven of
 * them to the base class, and keeps the root for itself. With no variables bound, invalidateAll
 * and executeBindings only set and clear one dirty bit. That lets hasPendingBindings report
 * whether a scheduled pass has run yet.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class OrderSuccessBinding extends OrderSuccessBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every non-root view is located by id into slots 1 to 7, and the root lands in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.tv_success, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_back_home, 4);
    sViewsWithIds.put(R.id.tv_read_order, 5);
    sViewsWithIds.put(R.id.tv_top, 6);
    sViewsWithIds.put(R.id.tv_bottom, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout5;
  // dirty flags of the bound variables
  private long mDirtyFlags = -1L;

  public OrderSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private OrderSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base's parameter list, not the id order: top layout 1, back-home 4, bottom
    // 7, price 3, read-order 5, success 2, top text 6.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
    );
    this.rootLayout5 = (ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * @return true if the data binding has pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag, and clearing it is all that a bind pass does.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is the whole pass. Afterwards hasPendingBindings returns
    // false until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
