/*
 * Base for bindings that expose one ImageView and one RecyclerView as public fields, filled once
 * by the subclass constructor and never reassigned.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseBannerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;
  @NonNull
  public final RecyclerView classRecycler;
  /**
   * The subclass passes views already cast from its mapped slots, so their order must match this
   * parameter list.
   */
  protected BaseBannerListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ImageView bannerImage, RecyclerView classRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.classRecycler = classRecycler;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
