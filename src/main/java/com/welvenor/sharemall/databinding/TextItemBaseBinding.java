/*
 * Base binding for a one-line text item. It holds the container view and the content string, and
 * leaves storing the string and rebinding to a subclass through setContent.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class TextItemBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Read by the subclass when it writes the text; may be null.
   */
  protected String content;

  protected TextItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout containerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
  }

  public abstract void setContent(@Nullable String entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
