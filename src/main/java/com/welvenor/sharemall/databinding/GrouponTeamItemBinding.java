/*
 * Declares the four views of a group-buy team row (a countdown, an image, a title and a divider),
 * plus protected team and clickListener fields that subclasses can set. The constructor passes the
 * views in once and never reassigns them. onFieldChange always returns false, so changes inside a
 * team object never trigger a rebind on their own.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;

import skin.support.widget.SkinCompatTextView;

public abstract class GrouponTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final SkinCompatTextView titleView;
  @NonNull
  public final View divider;
  protected GrouponTeamEntity team;
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount is handed straight to ViewDataBinding. The four views arrive in the order the
   * parameters list them.
   */
  protected GrouponTeamItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, ImageView imageView,
      SkinCompatTextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.divider = divider;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
