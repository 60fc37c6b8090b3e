/*
 * Declares the view references and bound variables for a group-buy detail layout, and leaves the
 * binding logic to a concrete subclass. The subclass locates the views and passes them to the
 * constructor, which stores each one in a final public field. The member, orderPay and
 * clickListener fields are protected, so the subclass can read them when it writes values to the
 * views. A subclass must implement setOrderPay, which lets callers that hold only this base type
 * set the payment entity.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;

public abstract class GrouponDetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final TextView teamNumberText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView actionText;

  /**
   * Group member data that subclasses can read; this class declares no setter for it.
   */
  protected GrouponMemberEntity member;

  protected OrderPayEntity orderPay;

  protected View.OnClickListener clickListener;

  /**
   * ViewDataBinding uses localFieldCount for the number of observable fields it tracks. The views
   * arrive already found and cast, so each is only assigned here and cannot change afterwards.
   */
  protected GrouponDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CountdownView countdownView, LinearLayout teamLayout, LinearLayout memberLayout,
      LinearLayout infoLayout, LinearLayout buttonLayout, LinearLayout bottomLayout,
      RecyclerView memberRecycler, TextView teamNumberText, TextView endTimeText, TextView priceText,
      TextView statusText, TextView nameText, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.countdownView = countdownView;
    this.teamLayout = teamLayout;
    this.memberLayout = memberLayout;
    this.infoLayout = infoLayout;
    this.buttonLayout = buttonLayout;
    this.bottomLayout = bottomLayout;
    this.memberRecycler = memberRecycler;
    this.teamNumberText = teamNumberText;
    this.endTimeText = endTimeText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.actionText = actionText;
  }

  /**
   * The only variable setter this base declares abstract, so code that holds the base type can
   * pass the order payment entity without knowing the concrete binding. Null is allowed.
   */
  public abstract void setOrderPay(@Nullable OrderPayEntity entity);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
