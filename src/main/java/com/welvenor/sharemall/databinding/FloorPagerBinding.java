/*
 * Base binding exposing a container, a SlidingTextTabLayout, title and check-all TextViews and a
 * ViewPager as final view fields, plus protected floor-entity and click-listener slots for a
 * subclass to fill and bind. The constructor stores the views after the base constructor runs.
 * onFieldChange returns false for every change, so observable field changes never request a rebind
 * here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class FloorPagerBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final com.welvenor.baselibrary.widget.SlidingTextTabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvCheckAll;

  @NonNull
  public final android.support.v4.view.ViewPager viewPager;

  protected com.welvenor.sharemall.data.entity.floor.NewFloorEntity floor;

  protected android.view.View.OnClickListener clickListener;

  protected FloorPagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.LinearLayout llContainer
    , com.welvenor.baselibrary.widget.SlidingTextTabLayout tabLayout
    , android.widget.TextView tvTitle
    , android.widget.TextView tvCheckAll
    , android.support.v4.view.ViewPager viewPager
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvCheckAll = tvCheckAll;
    this.viewPager = viewPager;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
