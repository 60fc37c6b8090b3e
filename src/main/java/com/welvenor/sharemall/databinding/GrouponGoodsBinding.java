/*
 * Base binding for a groupon goods item. It exposes the image frame, bottom bar, root layout,
 * share, buyer, start, join-limit, price, remark and title views as final fields. It also holds
 * the goods entity, click listener and show-button flag that the subclass binds. The constructor
 * only stores the views after the base constructor runs, and onFieldChange returns false for every
 * change, so rebinding depends on the subclass's setters.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class GrouponGoodsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flImage;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvShare;

  @NonNull
  public final android.widget.TextView tvBuyer;

  @NonNull
  public final android.widget.TextView tvStart;

  @NonNull
  public final android.widget.TextView tvJoinLimit;

  @NonNull
  public final com.welvenor.sharemall.widget.MoneyUnitTextView tvPrice;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final com.welvenor.sharemall.widget.GoodsTitleSkinTextView tvTitle;

  /**
   * The subclass reads title, price, share, image, join limit, buyers and start state from this;
   * when it is null the subclass skips every getter.
   */
  protected com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity goods;

  protected android.view.View.OnClickListener clickListener;

  /**
   * Boxed and nullable; the subclass treats null as false.
   */
  protected Boolean showButton;

  protected GrouponGoodsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.FrameLayout flImage
    , android.widget.LinearLayout llBottom
    , android.widget.RelativeLayout rlRoot
    , skin.support.widget.SkinCompatTextView tvShare
    , android.widget.TextView tvBuyer
    , android.widget.TextView tvStart
    , android.widget.TextView tvJoinLimit
    , com.welvenor.sharemall.widget.MoneyUnitTextView tvPrice
    , android.widget.TextView tvRemark
    , com.welvenor.sharemall.widget.GoodsTitleSkinTextView tvTitle
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.flImage = flImage;
    this.llBottom = llBottom;
    this.rlRoot = rlRoot;
    this.tvShare = tvShare;
    this.tvBuyer = tvBuyer;
    this.tvStart = tvStart;
    this.tvJoinLimit = tvJoinLimit;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
