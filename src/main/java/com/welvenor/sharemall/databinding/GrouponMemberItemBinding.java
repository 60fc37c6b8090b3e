/*
 * Declares the avatar view and three bound variables for a group-buy member cell.
 * GrouponMemberItemBindingImpl's setters store user, position and clickListener. Its rebind pass
 * loads the avatar, attaches the listener and shows or hides a second image depending on position.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;

public abstract class GrouponMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;
  protected GrouponMemberEntity.UserListBean user;
  protected Integer position;
  protected View.OnClickListener clickListener;

  protected GrouponMemberItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
