/*
 * Binds a refund detail screen to an order-sku entity and a refund-details entity, and passes the
 * order-sku entity on to an included order-sku item layout. Each entity setter marks its own dirty
 * bit and requests a rebind. executeBindings derives the remark and bec_type texts and the
 * visibility of the status text, image list and rlContainer, then runs the bindings of the
 * included title bar and order-sku layouts. hasPendingBindings and invalidateAll also reach into
 * both included bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class RefundDetailBinding extends RefundBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots. The root at slot 0 includes the title bar at slot 7, and the container at
    // slot 1 includes the order-sku item at slot 8, so each setIncludes call names the parent slot
    // of its include.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"}, new int[]{7}, new int[]{R.layout.sharemall_include_title_bar});
    sIncludes.setIncludes(1, new String[] {"sharemall_item_order_skus_goods"}, new int[]{8}, new int[]{R.layout.sharemall_item_order_skus_goods});
    // Id-only views fill slots 9 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_refund_money, 9);
    sViewsWithIds.put(R.id.tv_money_symbol, 10);
    sViewsWithIds.put(R.id.et_custom_price, 11);
    sViewsWithIds.put(R.id.tv_refund_price_describe, 12);
    sViewsWithIds.put(R.id.tv_good_status, 13);
    sViewsWithIds.put(R.id.cl_refund_reason, 14);
    sViewsWithIds.put(R.id.tv_confirm, 15);
  }

  /**
   * Bits are 0x2 order skus, 0x4 refund details and 0x10 full refresh; 0x20 to 0x400 are derived
   * only inside executeBindings. The constructor replaces the initial all-ones value with 0x10.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mRoot;
  @NonNull
  private final TextView mTvStatus;
  @NonNull
  private final LinearLayout mContainerLayout;
  @Nullable
  private final OrderSkuItemBinding mIncludeOrderSkus;

  public RefundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private RefundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one local field to the base; the argument order must match the RefundBinding2
    // constructor, with the included title binding at slot 7.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[14], (TextView) bindings[11], (EditText) bindings[4], (ItemBaseBinding) bindings[7], (RelativeLayout) bindings[2], (MyRecyclerView) bindings[6], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[3]);
    this.etInput.setTag(null);
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mContainerLayout = (LinearLayout) bindings[1];
    this.mContainerLayout.setTag(null);
    this.mIncludeOrderSkus = (OrderSkuItemBinding) bindings[8];
    // Registers the included order-sku binding as a child of this binding.
    setContainedBinding(mIncludeOrderSkus);
    this.mTvStatus = (TextView) bindings[5];
    this.mTvStatus.setTag(null);
    this.rlContainer.setTag(null);
    this.rvImages.setTag(null);
    this.tvSixth.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending while either included layout still has unbound changes, not
    // only when its own flags are set.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    if (mIncludeOrderSkus.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setOrderSkus((OrderSkusEntity) variable);
    }
    else if (BR.refundDetails == variableId) {
      setRefundDetails((com.welvenor.sharemall.data.entity.order.RefundDetailsEntity) variable);
    }
    else if (BR.customPrice == variableId) {
      setReason((String) variable);
    }
    else if (BR.clickListener == variableId) {
      // The screen's listener goes to the status row, the reason row and the confirm button.
      rlContainer.setOnClickListener((View.OnClickListener) variable);
      // These listeners are attached immediately rather than on the next rebind, so invalidateAll
      // does not reapply them.
      clConstraint.setOnClickListener((View.OnClickListener) variable);
      tvFirst.setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderSkus(@Nullable OrderSkusEntity entity) {
    this.orderSkus = entity;
    synchronized(this) {
      // Bit 0x2 drives the rlContainer visibility and the included order-sku layout.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  public void setRefundDetails(@Nullable com.welvenor.sharemall.data.entity.order.RefundDetailsEntity refundDetails) {
    this.refundDetails = refundDetails;
    synchronized(this) {
      // Bit 0x4 drives the remark and bec_type texts and the type-based visibility, and also feeds
      // the rlContainer visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.refundDetails);
    super.requestRebind();
  }

  @Override
  public void setReason(@Nullable String reason) {
    // Only stores the value; no dirty bit is set and executeBindings does not read it.
    this.reason = reason;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setter called during binding is kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderSkusEntity entity = orderSkus;
    RefundDetailsEntity refundDetails = this.refundDetails;

    boolean entityStatus1 = false;
    java.lang.String refundDetailsRemark = null;
    java.lang.String refundDetailsBecType = null;
    int refundDetailsTypeViewGONEViewVISIBLE = 0;
    boolean refundDetailsStatus1 = false;
    int statusViewGONEViewVISIBLE = 0;

    // Mask 0x16 means either entity changed or a full refresh; a null entity reads as status 0.
    if ((dirtyFlags & 0x16L) != 0) {
      int entityStatus = 0;
      if (entity != null) {
        // read entity.status
        entityStatus = entity.getStatus();
      }
      // read entity.status == 1
      entityStatus1 = entityStatus == 1;
      if ((dirtyFlags & 0x16L) != 0) {
        if (entityStatus1) {
          // Sets 0x100 when the order-sku status is already 1, otherwise 0x80, which tells the
          // step below to read refundDetails.status.
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      int refundDetailsType = 0;
      if (refundDetails != null) {
        // read refundDetails.remark
        refundDetailsRemark = refundDetails.getRemark();
        // read refundDetails.bec_type
        refundDetailsBecType = refundDetails.getBec_type();
        // read refundDetails.type
        refundDetailsType = refundDetails.getType();
      }
      // Example: type 1 hides the status text and image list, while type 0 or a null refundDetails
      // shows them.
      boolean refundDetailsType1 = refundDetailsType == 1;
      if ((dirtyFlags & 0x14L) != 0) {
        if (refundDetailsType1) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }

      // read refundDetails.type == 1 ? View.GONE : View.VISIBLE
      refundDetailsTypeViewGONEViewVISIBLE = ((refundDetailsType1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Runs only on the 0x80 branch, so refundDetails.status is read only when entity.status is not
    // 1.
    if ((dirtyFlags & 0x80L) != 0) {
      int refundDetailsStatus = 0;
      if (refundDetails != null) {
        // read refundDetails.status
        refundDetailsStatus = refundDetails.getStatus();
      }
      // read refundDetails.status == 1
      refundDetailsStatus1 = refundDetailsStatus == 1;
    }
    // Example: entity status 1 gives GONE without reading the refund status, entity 0 with refund
    // status 1 also gives GONE, and both 0 give VISIBLE.
    if ((dirtyFlags & 0x16L) != 0) {
      // read entity.status == 1 ? true : refundDetails.status == 1
      boolean statusDone = ((entityStatus1) ? (true) : (refundDetailsStatus1));
      if ((dirtyFlags & 0x16L) != 0) {
        if (statusDone) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

      statusViewGONEViewVISIBLE = ((statusDone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, refundDetailsRemark);
      this.mTvStatus.setVisibility(refundDetailsTypeViewGONEViewVISIBLE);
      this.rvImages.setVisibility(refundDetailsTypeViewGONEViewVISIBLE);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSixth, refundDetailsBecType);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Pushes the same entity into the included layout, whose views are rebound when
      // executeBindingsOn runs below.
      this.mIncludeOrderSkus.setOrderSkus(entity);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      this.rlContainer.setVisibility(statusViewGONEViewVISIBLE);
    }
    // The included layouts are bound after this layout's own views on every pass, whatever bits
    // were set.
    executeBindingsOn(this.includeTitle);
    executeBindingsOn(this.mIncludeOrderSkus);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also marks both included layouts dirty, so a full refresh reaches them as well as this
        // layout's own views.
        mDirtyFlags = 0x10L;
    }
    includeTitle.invalidateAll();
    mIncludeOrderSkus.invalidateAll();
    requestRebind();
  }

}
