/*
 * Abstract data-binding base that holds a head image and two text views, fixed at construction and
 * exposed as public final fields. It also holds the selected flag, the position and the member as
 * protected state for a subclass to set and bind, with setSelected and setMember left abstract.
 * onFieldChange always returns false, so no observed field change causes a rebind from here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;

public abstract class MyVipMemberBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView headImage;
  /**
   * Boxed types let these values stay null until a subclass sets them.
   */
  protected Boolean selected;
  @NonNull
  public final TextView nicknameText;
  protected Integer position;
  @NonNull
  public final TextView upgradeTimeText;
  protected MyVIPMemberEntity member;

  protected MyVipMemberBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView headImage
        , TextView nicknameText
        , TextView upgradeTimeText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.headImage = headImage;
    this.nicknameText = nicknameText;
    this.upgradeTimeText = upgradeTimeText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setMember(@Nullable MyVIPMemberEntity member);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
