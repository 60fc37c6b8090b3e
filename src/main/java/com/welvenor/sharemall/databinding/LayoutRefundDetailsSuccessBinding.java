/*
 * Binds a RefundDetailsEntity into the refund detail views of the RefundRefuseAgainBaseBinding
 * layout. mapBindings fills a 16-slot array; the private constructor sends fifteen of its views up
 * to the base class and keeps the price text for itself. setRefundDetails stores the entity, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings runs when
 * either bit is set: it formats the price, both times and the remark, then writes the four texts.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.FloatUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;

/**
 * Refund detail section of a finished request, in the layout RefundRefuseAgainBaseBinding
 * describes: the refund amount, the refusal remark and the apply and refusal times from
 * refundDetails.
 */
public class LayoutRefundDetailsSuccessBinding extends RefundRefuseAgainBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the bound texts (price, create time, refusal time, remark); 5 to 15 are
        // found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_total_num, 5);
        sViewsWithIds.put(R.id.cl_refund_process, 6);
        sViewsWithIds.put(R.id.iv_refuse, 7);
        sViewsWithIds.put(R.id.iv_success1, 8);
        sViewsWithIds.put(R.id.iv_success2, 9);
        sViewsWithIds.put(R.id.tv_refuse, 10);
        sViewsWithIds.put(R.id.tv_success1, 11);
        sViewsWithIds.put(R.id.tv_refund_failed, 12);
        sViewsWithIds.put(R.id.iv_refuse2, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.view_line_process, 15);
    }

    // views
    @NonNull
    private final TextView tvRefundTotalPrice;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutRefundDetailsSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutRefundDetailsSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its views in its own parameter order, so this argument list is
        // where each slot is tied to a base field. bindings[1] is not passed up, and bindings[0],
        // the LinearLayout root, only has its tag cleared.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[15]
            );
        this.tvRefundTotalPrice = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // The four bound texts lose their plain tags once mapping has located them, as does the
        // root.
        this.tvRefundTotalPrice.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvNoPassTime.setTag(null);
        this.tvRefuseRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. executeBindings tests 0x3, so this bit alone makes it
            // rewrite all four texts from whatever refundDetails holds, null included.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the refundDetails id is accepted; any other id returns false and leaves the state
        // unchanged. A value of another type fails with a ClassCastException in the cast.
        if (BR.refundDetails == variableId) {
            setRefundDetails((RefundDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefundDetails(@Nullable RefundDetailsEntity refundDetails) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that the request triggers reads the new entity.
        this.refundDetails = refundDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that refundDetails changed; this is separate
        // from the view rebind.
        notifyPropertyChanged(BR.refundDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        RefundDetailsEntity refundDetails = this.refundDetails;
        String priceTotal = null;
        String createTime = null;
        String noPassTime = null;
        String refuseRemark = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (refundDetails != null) {
                priceTotal = refundDetails.getPrice_total();
                createTime = refundDetails.getCreate_time();
                noPassTime = refundDetails.getNo_pass_time();
                refuseRemark = refundDetails.getRefuse_remark();
            }
            // The formatters run even when refundDetails is null; in that case every value they
            // receive is null.
            priceTotal = FloatUtils.formatPrice(priceTotal);
            createTime = DateUtils.formatTime(createTime);
            noPassTime = DateUtils.formatTime(noPassTime);
            // The remark is passed as a format argument of the
            // sharemall_format_refund_details_refuse resource, so the text shown is that pattern
            // with the remark filled in.
            refuseRemark = this.tvRefuseRemark.getResources().getString(R.string.sharemall_format_refund_details_refuse, refuseRemark);
        }
        // This uses the same 0x3 test as the block above, so the four setText calls run only in a
        // pass where the values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundTotalPrice, priceTotal);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            TextViewBindingAdapter.setText(this.tvNoPassTime, noPassTime);
            TextViewBindingAdapter.setText(this.tvRefuseRemark, refuseRemark);
        }
    }
}
