/*
 * Binds a goods sort header whose four option rows, llPopul, llRebate, llSales and llPrice, share
 * one click listener; the icons, labels and goods list are only located by id. setClickHandler
 * stores the listener, marks bit 0x1 and requests a rebind. executeBindings then attaches the
 * listener to all four rows in one pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class GoodsSortBinding extends ViewBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ten id-only views sit at indices 5 to 14; indices 1 to 4 are the four bound rows and index 0
   * is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_sort, 5);
    sViewsWithIds.put(R.id.tv_popul, 6);
    sViewsWithIds.put(R.id.iv_popul, 7);
    sViewsWithIds.put(R.id.tv_rebate, 8);
    sViewsWithIds.put(R.id.iv_rebate, 9);
    sViewsWithIds.put(R.id.tv_sales, 10);
    sViewsWithIds.put(R.id.iv_sales, 11);
    sViewsWithIds.put(R.id.tv_price, 12);
    sViewsWithIds.put(R.id.iv_sort, 13);
    sViewsWithIds.put(R.id.xrv_goods, 14);
  }

  /**
   * Bit 0x1 is the click listener and 0x2 a full refresh; the constructor's invalidateAll replaces
   * the initial all-ones value with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mRoot;

  public GoodsSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private GoodsSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base-class constructor. The image and text views passed
    // here are id-only, so only the four rows and the root have their tags cleared.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (LinearLayout) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[10], (MyXRecyclerView) bindings[14]);
    this.llPopul.setTag(null);
    this.llPrice.setTag(null);
    this.llRebate.setTag(null);
    this.llSales.setTag(null);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      // Any id other than BR.clickListener is rejected with false and leaves the binding
      // untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickListener = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so a listener set during binding triggers
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Mask 0x3 means a new listener or a full refresh; a null listener is passed through to the
    // rows as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.llPopul.setOnClickListener(clickListener);
      this.llPrice.setOnClickListener(clickListener);
      this.llRebate.setOnClickListener(clickListener);
      this.llSales.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough to make the next pass reattach the listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
