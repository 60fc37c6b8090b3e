/*
 * Lets callers reach the platform layout's more icon, call container and phone text, and holds the
 * PlatformEntity that the subclass's setter assigns and its binding pass reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.PlatformEntity;

public abstract class PlatformBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout callContainer;

  @NonNull
  public final TextView phoneText;


  // variable values
  protected PlatformEntity platformEntity;

  /**
   * Stores the views exactly as passed; the subclass passes slots 4, 3 and 1.
   */
  protected PlatformBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView moreIcon, RelativeLayout callContainer, TextView phoneText) {
    super(bindingComponent, root, localFieldCount);
    this.moreIcon = moreIcon;
    this.callContainer = callContainer;
    this.phoneText = phoneText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
