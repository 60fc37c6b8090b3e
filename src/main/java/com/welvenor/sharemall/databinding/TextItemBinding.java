/*
 * Shows one string in a text view inside a container. setContent stores the string, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * bits under the lock, clears them, and writes the text when either bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

public class TextItemBinding extends TextItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final TextView contentText;
  // dirty flags of the bound variables
  private long mDirtyFlags = -1L;

  public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Locates 2 views: slot 0 is the container passed to the base, and slot 1 is the text view
    // kept here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
    );
    // Clears the binding tags of both views. setRootTag then ties the root to this binding, and
    // invalidateAll schedules the first bind.
    this.containerLayout.setTag(null);
    this.contentText = (TextView) bindings[1];
    this.contentText.setTag(null);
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
      // 0x2 marks a full invalidation. The only binding block tests mask 0x3, so either bit
      // rewrites the text.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.content is accepted; any other id returns false.
    if (BR.content == variableId) {
      setContent((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String content) {
    // Stores the string before marking bit 0x1, so the scheduled pass reads the new value. Null is
    // passed through to the text view.
    this.content = content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variable declarations
    String entityContent = content;

        // A content change or a full invalidation rewrites the text. With neither bit set, the
        // view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, entityContent);
        }
    }
}
