/*
 * Abstract binding base for an item that shows a PayErrorGoods entry. It holds the image,
 * quantity, price, spec names and title views as final fields, along with the goods value that the
 * implementation's setGoods stores. The implementation writes those five views from the stored
 * value, and field-change callbacks from the base are ignored.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;

public abstract class PayErrorGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView valueNamesText;

  @NonNull
  public final TextView titleText;

  /**
   * May be null, in which case the implementation binds null texts and a null image URL.
   */
  protected PayErrorGoods mGoods;

  protected PayErrorGoodsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundImageView image, TextView numText, TextView priceText, TextView valueNamesText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.numText = numText;
    this.priceText = priceText;
    this.valueNamesText = valueNamesText;
    this.titleText = titleText;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
