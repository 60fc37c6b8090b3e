/*
 * Base for bindings of a page with an included title bar, two TextViews and a ProgressWebView, all
 * exposed as final public fields. Only the view references live here; any binding logic sits in
 * subclasses such as NoticeDetailBinding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.ui.ProgressWebView;

public abstract class BaseWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTimeText;
  @NonNull
  public final TextView noticeTitleText;
  @NonNull
  public final ItemBaseBinding titleBar;
  @NonNull
  public final ProgressWebView webView;
  /**
   * The text views come createTimeText before noticeTitleText, so a subclass must pass its slots
   * in that order.
   */
  protected BaseWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ItemBaseBinding titleBar, TextView createTimeText, TextView noticeTitleText, ProgressWebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.createTimeText = createTimeText;
    this.noticeTitleText = noticeTitleText;
    this.webView = webView;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
