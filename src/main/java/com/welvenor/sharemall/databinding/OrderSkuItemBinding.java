/*
 * Abstract binding base for an order line item that shows an OrderSkusEntity. It holds seven
 * laid-out views as final fields, along with the entity, click listener, refund flag and position
 * that the implementation's setters store. Its three abstract setters give callers typed access to
 * those values, and the implementation turns them into texts, visibilities and padding.
 * Field-change callbacks from the base are ignored.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;

public abstract class OrderSkuItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView refundButton;

  @NonNull
  public final TextView valueNamesText;

  @NonNull
  public final TextView secKillLabel;

  @NonNull
  public final GoodsTitleSkinTextView titleText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  /**
   * May be null, in which case the implementation leaves the texts and the image URL null.
   */
  protected OrderSkusEntity mOrderSkus;

  /**
   * Set on refundButton during binding, and null clears any listener there.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Unboxed with safeUnbox, so null counts as false and hides refundButton.
   */
  protected Boolean mCanApplyRefund;

  /**
   * A null position unboxes to 0 and is treated as the first item.
   */
  protected Integer mPosition;

  protected OrderSkuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageFrame, TextView refundButton, TextView valueNamesText, TextView secKillLabel,
      GoodsTitleSkinTextView titleText, TextView numText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFrame = imageFrame;
    this.refundButton = refundButton;
    this.valueNamesText = valueNamesText;
    this.secKillLabel = secKillLabel;
    this.titleText = titleText;
    this.numText = numText;
    this.priceText = priceText;
  }

  public abstract void setOrderSkus(@Nullable OrderSkusEntity orderSkus);

  public abstract void setCanApplyRefund(@Nullable Boolean canApplyRefund);

  public abstract void setPosition(@Nullable Integer position);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
