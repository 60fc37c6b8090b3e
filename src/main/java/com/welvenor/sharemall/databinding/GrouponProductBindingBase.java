/*
 * Holds the twelve views of the group-buy card that other code can reach directly, plus the entity
 * and listener that the concrete binding reads during executeBindings. The constructor only stores
 * the views it is given, in parameter order. The setters are left to the subclass, which owns the
 * dirty flags that make the binding pass run.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;

public abstract class GrouponProductBindingBase extends ViewDataBinding {
  /**
   * Several of these views, such as the countdown, the member list and the join and fighting
   * texts, are exposed but not written by the subclass's executeBindings.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final RelativeLayout goodDetail;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView fightingText;

  /**
   * The only view whose click listener the binding sets; the mask 0x6 group writes it.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView joinMemberText;

  @NonNull
  public final GoodsTitleSkinTextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTag;


  // variable values
  protected View.OnClickListener clickListener;

  /**
   * Null until setGroupEntity runs; executeBindings then treats the card as status 0 with empty
   * texts.
   */
  protected ExtensionGroupEntity groupEntity;


  /**
   * Implementations raise the listener's dirty bit, so the next pass sets the listener on
   * actionButton again.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setGroupEntity(@Nullable ExtensionGroupEntity groupEntity);

  /**
   * Stores the twelve views in parameter order; localFieldCount goes to ViewDataBinding unchanged,
   * and the subclass passes 0.
   */
  protected GrouponProductBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CountdownView countdownView, LinearLayout goodsContainer, RelativeLayout goodDetail,
      LinearLayout priceContainer, RecyclerView memberList, TextView fightingText,
      TextView actionButton, TextView remarkText, TextView joinMemberText,
      GoodsTitleSkinTextView titleText, TextView priceText, TextView priceTag) {
    super(bindingComponent, root, localFieldCount);
    this.countdownView = countdownView;
    this.goodsContainer = goodsContainer;
    this.goodDetail = goodDetail;
    this.priceContainer = priceContainer;
    this.memberList = memberList;
    this.fightingText = fightingText;
    this.actionButton = actionButton;
    this.remarkText = remarkText;
    this.joinMemberText = joinMemberText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.priceTag = priceTag;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
