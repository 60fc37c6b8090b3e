/*
 * Base for bindings of a screen with an included title bar, a MyXRecyclerView, and a bottom bar
 * made of two LinearLayouts and two TextViews, all exposed as final public fields. The constructor
 * stores the views the subclass passes and links the title bar as a contained binding, so rebind
 * requests from the title bar reach this binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class BaseRecyclerBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final LinearLayout buyNowLayout;
  @NonNull
  public final MyXRecyclerView goodsRecycler;
  @NonNull
  public final TextView moreGiftText;
  @NonNull
  public final TextView shareNowText;
  @NonNull
  public final ItemBaseBinding titleBar;
  /**
   * Subclasses must pass the views in this parameter order, which is not their slot order.
   */
  protected BaseRecyclerBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ItemBaseBinding titleBar, LinearLayout bottomLayout, LinearLayout buyNowLayout, MyXRecyclerView goodsRecycler
    , TextView moreGiftText, TextView shareNowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.bottomLayout = bottomLayout;
    this.buyNowLayout = buyNowLayout;
    this.goodsRecycler = goodsRecycler;
    this.moreGiftText = moreGiftText;
    this.shareNowText = shareNowText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
