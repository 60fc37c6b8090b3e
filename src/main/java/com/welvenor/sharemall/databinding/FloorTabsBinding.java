/*
 * Base binding exposing a container, a SlidingTextTabLayout, a title TextView and a
 * ChildAutoHeightViewPager, plus a protected floor entity whose title the subclass binds into the
 * title view. onFieldChange returns false for every change, so updates come through the subclass's
 * setters and rebind requests.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class FloorTabsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final com.welvenor.baselibrary.widget.SlidingTextTabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.welvenor.sharemall.widget.ChildAutoHeightViewPager viewPager;

  /**
   * May be null; the subclass then binds a null title.
   */
  protected com.welvenor.sharemall.data.entity.floor.NewFloorEntity floor;

  protected FloorTabsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.LinearLayout llContainer
    , com.welvenor.baselibrary.widget.SlidingTextTabLayout tabLayout
    , android.widget.TextView tvTitle
    , com.welvenor.sharemall.widget.ChildAutoHeightViewPager viewPager
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
