/*
 * Binds a goods footer layout to a goods entity, a single-buy flag and two listeners. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock, derives further bits that record which branch each
 * text took, and writes only the views whose inputs changed. The save, price and add-to-cart texts
 * switch between group-item and plain formats, and the add-to-cart text for group items also
 * depends on the single-buy flag.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

import skin.support.widget.SkinCompatTextView;

public class GoodsFooterBinding extends AbstractGoodsFooterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expression; mapBindings stores them at these indices, after
   * the root at 0 and the bound views at 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_footer, 8);
    sViewsWithIds.put(R.id.tv_end, 9);
    sViewsWithIds.put(R.id.xrv_good, 10);
  }

  /**
   * Bits are 0x1 goods, 0x2 singleBuy, 0x4 click listener, 0x8 checked listener and 0x10 full
   * refresh; higher bits exist only in the local copy inside executeBindings. The field starts as
   * all ones until the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mRoot;

  public GoodsFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root, seven bound views and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private GoodsFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices come from the layout's binding tags and sViewsWithIds; tvEnd, llFooter and
    // xrvGoods are id-only, so they get no setTag call below.
    super(bindingComponent, root, 0, (CheckBox) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[8], (TextView) bindings[5], (SkinCompatTextView) bindings[6], (TextView) bindings[9], (SkinCompatTextView) bindings[7], (TextView) bindings[4], (MyXRecyclerView) bindings[10]);
    // Clears the tag that mapBindings used to find each bound view.
    this.cbSelect.setTag(null);
    this.tvEarn.setTag(null);
    this.tvGroupPrice.setTag(null);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.tvAddCart.setTag(null);
    this.tvPrice.setTag(null);
    this.tvSave.setTag(null);
    this.tvCount.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind every view, since 0x10 is part of every mask that
    // executeBindings tests.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any remaining bit, including the 0x10 set at construction, means executeBindings has not yet
    // consumed a change.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this layout does not declare, so the caller learns the value
    // was ignored; BR.entity maps to setGoods.
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setGoods((GoodsDetailedEntity) variable);
    }
    else if (BR.singleBuy == variableId) {
      setSingleBuy((Boolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (BR.checkedChangeListener == variableId) {
      setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickListener = clickHandler;
    synchronized(this) {
      // Only the listener wiring reads this bit, through mask 0x14.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    this.mCheckedChangeListener = checkedChangeListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.checkedChangeListener);
    super.requestRebind();
  }

  @Override
  public void setGoods(@Nullable GoodsDetailedEntity goods) {
    this.mGoods = goods;
    synchronized(this) {
      // Bit 0x1 is in masks 0x11 and 0x13, so it feeds every text and the checkbox state.
      // requestRebind only schedules executeBindings, so several setters called in a row are
      // handled in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  public void setSingleBuy(@Nullable Boolean singleBuy) {
    this.mSingleBuy = singleBuy;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.singleBuy);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter called while views are being
    // written adds its bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity goods = mGoods;
    java.lang.Boolean singleBuy = mSingleBuy;
    android.view.View.OnClickListener clickListener = mClickListener;
    android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;
    com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity.GroupItemBean groupItem = null;
    java.lang.String groupItemButtonType = null;
    boolean goodsIsCollection1 = false;
    float groupItemPushStatusAlpha = 0f;
    boolean goodsIsGroupItem = false;

    // Mask 0x13 covers goods, singleBuy or a full refresh. The group-item branch must be known
    // even when only singleBuy changed, because the add-to-cart text depends on both.
    if ((dirtyFlags & 0x13L) != 0) {
      if ((dirtyFlags & 0x11L) != 0) {
        int goodsIsCollection = 0;
        java.lang.String groupItemPushStatus = null;
        if (goods != null) {
          // read goods.groupItem
          groupItem = goods.getGroupItem();
          // read goods.is_collection
          goodsIsCollection = goods.getIs_collection();
        }
        if (groupItem != null) {
          // read goods.groupItem.push_status
          groupItemPushStatus = groupItem.getPush_status();
          // read goods.groupItem.buttonType()
          groupItemButtonType = groupItem.buttonType();
        }

        // read goods.is_collection == 1
        goodsIsCollection1 = (goodsIsCollection == 1);
        // read goods.groupItem.push_status == null
        boolean groupItemPushStatusNull = groupItemPushStatus == null;
        if ((dirtyFlags & 0x11L) != 0) {
          if (groupItemPushStatusNull) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

        // read goods.groupItem.push_status == null ? 1.0f : 0.7f
        groupItemPushStatusAlpha = ((groupItemPushStatusNull) ? (1.0f) : (0.7f));
      }
      // Read outside the 0x11 block so that the branch can still be chosen when only singleBuy
      // changed.
      if (goods != null) {
        // read goods.isGroupItem()
        goodsIsGroupItem = goods.isGroupItem();
      }
      // 0x100 and 0x10000 select the group-item save and price formats, and 0x80 and 0x8000 select
      // the plain ones; only the chosen pair of strings is built later.
      if ((dirtyFlags & 0x11L) != 0) {
        if (goodsIsGroupItem) {
          dirtyFlags |= 0x100L | 0x10000L;
        }
        else {
          dirtyFlags |= 0x80L | 0x8000L;
        }
      }
      // 0x1000 marks that the add-to-cart text takes the group-item path, and 0x800 marks the
      // plain add-to-cart string.
      if ((dirtyFlags & 0x13L) != 0) {
        if (goodsIsGroupItem) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
    }
    boolean singleBuyUnboxed = false;
    int singleBuyViewVISIBLEViewGONE = 0;
    // safeUnbox turns a null singleBuy into false, so an unset flag hides tvSave and picks the
    // fixed single-buy wording for group items.
    if ((dirtyFlags & 0x12L) != 0) {
      singleBuyUnboxed = ViewDataBinding.safeUnbox(singleBuy);
      // 0x400 asks for the group-buy format string below; it is set only when the group-item path
      // 0x1000 was chosen.
      if ((dirtyFlags & 0x1000L) != 0) {
        if (singleBuyUnboxed) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (singleBuyUnboxed) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
      }

      // read singleBuy ? View.VISIBLE : View.GONE
      singleBuyViewVISIBLEViewGONE = ((singleBuyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    java.lang.String tvSaveEarnText = null;
    java.lang.String tvPriceSaveText = null;
    // Mask 0x8080 covers both plain-item formats, so getShareString is called once for whichever
    // of them is needed.
    if ((dirtyFlags & 0x8080L) != 0) {
      java.lang.String goodsShareString = null;
      if (goods != null) {
        // read goods.getShareString()
        goodsShareString = goods.getShareString();
      }
      if ((dirtyFlags & 0x80L) != 0) {
        tvSaveEarnText = tvSave.getResources().getString(R.string.sharemall_format_earn, goodsShareString);
      }
      if ((dirtyFlags & 0x8000L) != 0) {
        tvPriceSaveText = tvPrice.getResources().getString(R.string.sharemall_format_save, goodsShareString);
      }
    }
    // Repeats the unboxing for a pass where goods changed but singleBuy did not. In that case
    // 0x1000 can be set while the 0x12 block above was skipped, and without this step
    // singleBuyUnboxed would stay false and the group-buy text would never be built.
    if ((dirtyFlags & 0x1000L) != 0) {
      singleBuyUnboxed = ViewDataBinding.safeUnbox(singleBuy);
      if ((dirtyFlags & 0x1000L) != 0) {
        if (singleBuyUnboxed) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (singleBuyUnboxed) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
      }
    }
    java.lang.String tvPriceJoinEarnText = null;
    java.lang.String tvSaveExtensionText = null;
    // groupItem was read in this same pass, because 0x100 and 0x10000 are only set inside the 0x11
    // block that reads it.
    if ((dirtyFlags & 0x10100L) != 0) {
      java.lang.String groupItemGroupShareString = null;
      if (groupItem != null) {
        // read goods.groupItem.getGroupShareString()
        groupItemGroupShareString = groupItem.getGroupShareString();
      }
      if ((dirtyFlags & 0x10000L) != 0) {
        tvPriceJoinEarnText = tvPrice.getResources().getString(R.string.sharemall_format_groupon_join_earn, groupItemGroupShareString);
      }
      if ((dirtyFlags & 0x100L) != 0) {
        tvSaveExtensionText = tvSave.getResources().getString(R.string.sharemall_format_groupon_extension, groupItemGroupShareString);
      }
    }
    java.lang.String tvSaveText = null;
    java.lang.String tvPriceText = null;
    // Example: a group item takes tvSave from the groupon extension format and tvPrice from the
    // join-earn format, both filled with getGroupShareString. Any other goods takes the earn and
    // save formats, filled with getShareString.
    if ((dirtyFlags & 0x11L) != 0) {
      tvSaveText = ((goodsIsGroupItem) ? (tvSaveExtensionText) : (tvSaveEarnText));
      tvPriceText = ((goodsIsGroupItem) ? (tvPriceJoinEarnText) : (tvPriceSaveText));
    }
    java.lang.String tvAddCartGrouponBuyText = null;
    if ((dirtyFlags & 0x400L) != 0) {
      java.lang.String goodsGroupShareRestString = null;
      if (goods != null) {
        // read goods.getGroupShareRestString()
        goodsGroupShareRestString = goods.getGroupShareRestString();
      }
      tvAddCartGrouponBuyText = tvAddCart.getResources().getString(R.string.sharemall_format_groupon_buy, goodsGroupShareRestString);
    }
    java.lang.String tvAddCartGroupItemText = null;
    if ((dirtyFlags & 0x1000L) != 0) {
      // For a group item, singleBuy true gives the groupon buy format filled with
      // getGroupShareRestString, while false or null gives the fixed single-buy string.
      tvAddCartGroupItemText = ((singleBuyUnboxed) ? (tvAddCartGrouponBuyText) : (tvAddCart.getResources().getString(R.string.sharemall_groupon_single_buy)));
    }
    java.lang.String tvAddCartText = null;
    if ((dirtyFlags & 0x13L) != 0) {
      // Plain goods, including a null goods, always show the add-to-cart string.
      tvAddCartText = ((goodsIsGroupItem) ? (tvAddCartGroupItemText) : (tvAddCart.getResources().getString(R.string.sharemall_add_to_cart)));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The checkbox is checked only when is_collection equals 1; a null goods counts as 0 and
      // unchecks it.
      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, goodsIsCollection1);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSave, tvSaveText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, groupItemButtonType);
      // setAlpha is available only from API level 11. tvCount is drawn at 0.7 alpha when the group
      // item has a non-null push_status, and at 1.0 when push_status is null or there is no group
      // item.
      if(getBuildSdkInt() >= 11) {
        this.tvCount.setAlpha(groupItemPushStatusAlpha);
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null inverse listener means only checkedChangeListener is attached; the checked state
      // itself is pushed one way from is_collection above.
      android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSelect, checkedChangeListener, (InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // One listener serves all six views, so the handler has to tell them apart by the view it
      // receives.
      this.tvEarn.setOnClickListener(clickListener);
      this.tvGroupPrice.setOnClickListener(clickListener);
      this.tvAddCart.setOnClickListener(clickListener);
      this.tvPrice.setOnClickListener(clickListener);
      this.tvSave.setOnClickListener(clickListener);
      this.tvCount.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddCart, tvAddCartText);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // tvSave shows only when singleBuy is true; its text is still updated under mask 0x11 while
      // it is hidden.
      this.tvSave.setVisibility(singleBuyViewVISIBLEViewGONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them, because 0x10 alone appears in every mask
        // that executeBindings checks.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
