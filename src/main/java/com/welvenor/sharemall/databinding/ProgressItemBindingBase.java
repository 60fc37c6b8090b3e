/*
 * Abstract base for the progress item binding that holds five views from the layout: a container,
 * a RoundProgressBar, two text views and a divider. The constructor sets them once and exposes
 * them as public final fields for direct access, because no binding expression writes to them.
 * onFieldChange always returns false.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.widget.RoundProgressBar;

public abstract class ProgressItemBindingBase extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final RoundProgressBar progressBar;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final View dividerView;

  protected ProgressItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , RoundProgressBar progressBar
        , TextView valueText
        , TextView nameText
        , View dividerView
        ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
