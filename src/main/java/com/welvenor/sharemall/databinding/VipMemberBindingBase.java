/*
 * Abstract base for the VIP member cell binding. It holds six text views fixed at construction and
 * exposed as public final fields. It also holds the selected flag, position and member as
 * protected state, which VipMemberBinding2's setters write and its binding pass reads; setSelected
 * is declared abstract here. onFieldChange always returns false, so only those setters cause a
 * rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.vip.VIPMemberEntity;

public abstract class VipMemberBindingBase extends ViewDataBinding {

  /**
   * Boxed so a value can stay null until it is set. The subclass reads null as false or 0 through
   * safeUnbox.
   */
  protected Boolean selected;
  protected Integer position;
  @NonNull
  public final TextView badgeText;
  protected VIPMemberEntity member;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView upgradeTimeText;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final TextView recommenderText;
  @NonNull
  public final TextView incomeText;

  protected VipMemberBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView badgeText
        , TextView nameText
        , TextView upgradeTimeText
        , TextView nicknameText
        , TextView recommenderText
        , TextView incomeText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.badgeText = badgeText;
    this.nameText = nameText;
    this.upgradeTimeText = upgradeTimeText;
    this.nicknameText = nicknameText;
    this.recommenderText = recommenderText;
    this.incomeText = incomeText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
