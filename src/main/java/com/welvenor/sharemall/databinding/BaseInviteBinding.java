/*
 * Base for bindings that expose an invite layout's views as final public fields set once in the
 * constructor: a resizable image, an included title bar, a RelativeLayout and five TextViews.
 * Subclasses supply the views from their mapped slots, and this class registers the title bar as a
 * contained binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ResizableImageView;

public abstract class BaseInviteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout inviteCodeLayout;
  @NonNull
  public final TextView copyText;
  @NonNull
  public final TextView inviteCodeText;
  @NonNull
  public final TextView savePicText;
  @NonNull
  public final TextView shareMomentText;
  @NonNull
  public final TextView shareWechatText;
  @NonNull
  public final ResizableImageView shareImage;
  @NonNull
  public final ItemBaseBinding titleBar;
  /**
   * The parameter order differs from the field order, so a subclass must pass its slots in this
   * sequence, as InviteCodeBinding does.
   */
  protected BaseInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ResizableImageView shareImage, ItemBaseBinding titleBar, RelativeLayout inviteCodeLayout
    , TextView copyText, TextView inviteCodeText, TextView savePicText, TextView shareMomentText
    , TextView shareWechatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.titleBar = titleBar;
    // The title bar is registered here, so subclasses need not link it themselves.
    setContainedBinding(this.titleBar);
    this.inviteCodeLayout = inviteCodeLayout;
    this.copyText = copyText;
    this.inviteCodeText = inviteCodeText;
    this.savePicText = savePicText;
    this.shareMomentText = shareMomentText;
    this.shareWechatText = shareWechatText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
