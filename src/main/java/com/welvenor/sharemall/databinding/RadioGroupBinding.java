/*
 * Binds a two-button radio group layout to one checked-change listener that both radio buttons
 * share. setCheckedChangeListener stores the listener, marks bit 0x1 and requests a rebind.
 * executeBindings then wraps a non-null listener in a single reusable CheckedListener and hands
 * the same wrapper to rbFirst and rbSecond. Changing listeners later only retargets that wrapper
 * instead of allocating a new one.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class RadioGroupBinding extends AbstractRadioGroupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * rg_commit maps to slot 3 and frame to slot 4; the radio buttons at 1 and 2 are bound views and
   * slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg_commit, 3);
    sViewsWithIds.put(R.id.frame, 4);
  }

  /**
   * Bit 0x1 is the listener and 0x2 a full refresh; the constructor's invalidateAll replaces the
   * initial all-ones value with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mRoot;

  public RadioGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[4], (RadioButton) bindings[1], (RadioButton) bindings[2], (RadioGroup) bindings[3]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.rbFirst.setTag(null);
    this.rbSecond.setTag(null);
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
    // This layout's variable id is BR.onCheckedChangeListener, so a value set under any other id,
    // BR.checkedChangeListener included, is rejected with false.
    if (BR.onCheckedChangeListener == variableId) {
      setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    this.mCheckedChangeListener = checkedChangeListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onCheckedChangeListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;
    // Stays null when the listener is null, so both buttons then receive null instead of a
    // wrapper.
    RadioGroupBinding.CheckedListener checkedChangeListenerAndroidWidgetCompoundButtonOnCheckedChangeListenerNullCheckedChangeListenerJavaLangObjectNull = null;

    // Example: setting listener A and then listener B creates one wrapper on the first pass and
    // only changes its target on the second, so both buttons keep the same listener object.
    if ((dirtyFlags & 0x3L) != 0 && checkedChangeListener != null) {
      // the wrapper is created once and reused
      RadioGroupBinding.CheckedListener listener = mListener;
      if (listener == null) {
        listener = new RadioGroupBinding.CheckedListener();
        mListener = listener;
      }
      // setValue returns the wrapper itself here, because the listener was checked to be non-null.
      checkedChangeListenerAndroidWidgetCompoundButtonOnCheckedChangeListenerNullCheckedChangeListenerJavaLangObjectNull = listener.setValue(checkedChangeListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbFirst, checkedChangeListenerAndroidWidgetCompoundButtonOnCheckedChangeListenerNullCheckedChangeListenerJavaLangObjectNull, (InverseBindingListener) null);
      android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbSecond, checkedChangeListenerAndroidWidgetCompoundButtonOnCheckedChangeListenerNullCheckedChangeListenerJavaLangObjectNull, (InverseBindingListener) null);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Created on the first pass that has a non-null listener, then kept for the life of the binding.
   */
  private RadioGroupBinding.CheckedListener mListener;
  /**
   * Forwards each check change to whichever listener was last given to setValue.
   */
  public static class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
    private android.widget.CompoundButton.OnCheckedChangeListener listener;

    @Override
    public void onCheckedChanged(CompoundButton p0, boolean p1) {
      // executeBindings attaches the wrapper only after giving it a non-null listener, which this
      // direct call relies on.
      this.listener.onCheckedChanged(p0, p1);
    }

    public CheckedListener setValue(android.widget.CompoundButton.OnCheckedChangeListener value) {
      this.listener = value;
      // Null in, null out, so the result can be handed straight to a view to mean no listener.
      return value == null ? null : this;
    }
  }
}
