/*
 * Declares the views and bound variables of a goods footer layout as an abstract data-binding
 * class, which GoodsFooterBinding fills from its mapped bindings array and completes with the
 * setters. The four protected fields hold the latest goods, listeners and single-buy flag. The
 * subclass setters write these fields, and its executeBindings reads them when it rebinds. Callers
 * go through the abstract setters so the subclass can mark its dirty flags and schedule a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

import skin.support.widget.SkinCompatTextView;

public abstract class AbstractGoodsFooterBinding extends ViewDataBinding {

  /**
   * Last value given to setGoods, which may be null; getGoods returns it, and the subclass reads
   * it when it rebinds.
   */
  protected GoodsDetailedEntity mGoods;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final SkinCompatTextView tvPrice;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final SkinCompatTextView tvSave;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MyXRecyclerView xrvGoods;

  protected View.OnClickListener mClickListener;

  protected CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

  /**
   * Boxed so that the variable can be left unset; the subclass unboxes null as false.
   */
  protected Boolean mSingleBuy;

  /**
   * Takes each view already located by the subclass, so the argument order must match the order in
   * which the subclass casts them out of its bindings array.
   */
  protected AbstractGoodsFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CheckBox cbSelect, TextView tvEarn, TextView tvGroupPrice, LinearLayout llFooter,
      TextView tvAddCart, SkinCompatTextView tvPrice, TextView tvEnd, SkinCompatTextView tvSave,
      TextView tvCount, MyXRecyclerView xrvGoods) {
    super(bindingComponent, root, localFieldCount);
    this.cbSelect = cbSelect;
    this.tvEarn = tvEarn;
    this.tvGroupPrice = tvGroupPrice;
    this.llFooter = llFooter;
    this.tvAddCart = tvAddCart;
    this.tvPrice = tvPrice;
    this.tvEnd = tvEnd;
    this.tvSave = tvSave;
    this.tvCount = tvCount;
    this.xrvGoods = xrvGoods;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener);

  public abstract void setGoods(@Nullable GoodsDetailedEntity goods);

  @Nullable
  public GoodsDetailedEntity getGoods() {
    // Returns the stored field directly, so it reflects the last setGoods call even before the
    // pending rebind has run.
    return mGoods;
  }

  public abstract void setSingleBuy(@Nullable Boolean singleBuy);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
