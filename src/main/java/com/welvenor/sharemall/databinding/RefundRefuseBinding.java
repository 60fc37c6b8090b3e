/*
 * Binds a refused-refund layout to one variable, a refund-details entity. Setting it stores the
 * entity, raises bit 0x1 and requests a rebind. invalidateAll(), called last in the constructor,
 * sets bit 0x2. executeBindings() takes and clears the flags; when either bit is present it
 * formats the total price, the refusal remark and two times and writes them to four text views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;

public class RefundRefuseBinding extends RefundRefuseBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views fill slots 5 to 13, after the root in slot 0 and the four bound text views
        // in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_total_num, 5);
        sViewsWithIds.put(R.id.cl_refund_process, 6);
        sViewsWithIds.put(R.id.iv_success1, 7);
        sViewsWithIds.put(R.id.tv_success1, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.iv_refuse, 10);
        sViewsWithIds.put(R.id.tv_refuse, 11);
        sViewsWithIds.put(R.id.view_line_process, 12);
        sViewsWithIds.put(R.id.tv_refund_details_refuse_again_apply, 13);
    }

    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll() sets
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final TextView tvRefundTotalPrice;

    public RefundRefuseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, four bound texts and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RefundRefuseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: bindings[13] becomes tvRefundRefuseApply and bindings[4] becomes
        // tvRefuseRemark, so the order must match the base constructor's parameter list.
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[12]
        );
        // The base class declares no field for the root or tvRefundTotalPrice, so this class keeps
        // them privately.
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvRefundTotalPrice = (android.widget.TextView) bindings[1];
        this.tvRefundTotalPrice.setTag(null);
        // Clears the binding tags that mapBindings() used to find these views, now that the fields
        // hold them.
        this.tvRefuseRemark.setTag(null);
        this.tvNoPassTime.setTag(null);
        this.tvCreateTime.setTag(null);
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Comes last, so the first pass sees every field assigned.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings() instead of running it here.
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means work is pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRefundDetails(@Nullable RefundDetailsEntity refundDetails) {
        // Stored before the bit is raised under the lock, so any pass that sees bit 0x1 also reads
        // this value. Bit 0x1 matches the 0x3 mask, so all four texts are recomputed.
        this.refundDetails = refundDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces BR.refundDetails, the same id that setVariable() accepts.
        notifyPropertyChanged(BR.refundDetails);
        super.requestRebind();
    }

    // Sets a layout variable by its id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.refundDetails is accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.refundDetails == variableId) {
            setRefundDetails((RefundDetailsEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter that runs during this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.order.RefundDetailsEntity refundDetails = this.refundDetails;
        java.lang.String stringIntegerPriceTotal = null;
        java.lang.String dateUtilsCRefundDetailsNoPassTime = null;
        java.lang.String dateUtilsCRefundDetailsCreateTime = null;
        java.lang.String stringTvRefuseRemarkResourcesGetStringRStringFormatRefundDetailsRefuseRefundDetailsRefuseRemark = null;

        // Either bit leads to the same full recompute, because the layout has no finer split.
        if ((dirtyFlags & 0x3L) != 0) {



                java.lang.String refundDetailsNoPassTime = null;
                java.lang.String refundDetailsRefuseRemark = null;
                java.lang.String refundDetailsPriceTotal = null;
                java.lang.String refundDetailsCreateTime = null;
                // A null entity leaves all four inputs null, and they are still passed to the
                // formatters and written below.
                if (refundDetails != null) {
                    // read refundDetails.noPassTime
                    refundDetailsNoPassTime = refundDetails.getNo_pass_time();
                    // read refundDetails.refuseRemark
                    refundDetailsRefuseRemark = refundDetails.getRefuse_remark();
                    // read refundDetails.priceTotal
                    refundDetailsPriceTotal = refundDetails.getPrice_total();
                    // read refundDetails.createTime
                    refundDetailsCreateTime = refundDetails.getCreate_time();
                }


                // read DateUtils.formatTime(refundDetails.noPassTime)
                dateUtilsCRefundDetailsNoPassTime = com.welvenor.baselibrary.utils.DateUtils.formatTime(refundDetailsNoPassTime);
                // read getString(R.string.sharemall_format_refund_details_refuse, refundDetails.refuseRemark)
                stringTvRefuseRemarkResourcesGetStringRStringFormatRefundDetailsRefuseRefundDetailsRefuseRemark = tvRefuseRemark.getResources().getString(R.string.sharemall_format_refund_details_refuse, refundDetailsRefuseRemark);
                // read FloatUtils.formatPrice(refundDetails.priceTotal)
                stringIntegerPriceTotal = com.welvenor.baselibrary.utils.FloatUtils.formatPrice(refundDetailsPriceTotal);
                // read DateUtils.formatTime(refundDetails.createTime)
                dateUtilsCRefundDetailsCreateTime = com.welvenor.baselibrary.utils.DateUtils.formatTime(refundDetailsCreateTime);
        }
        // Same mask as the computation above, so the texts are written only from values computed
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvRefundTotalPrice, stringIntegerPriceTotal);
            TextViewBindingAdapter.setText(this.tvRefuseRemark, stringTvRefuseRemarkResourcesGetStringRStringFormatRefundDetailsRefuseRefundDetailsRefuseRemark);
            TextViewBindingAdapter.setText(this.tvNoPassTime, dateUtilsCRefundDetailsNoPassTime);
            TextViewBindingAdapter.setText(this.tvCreateTime, dateUtilsCRefundDetailsCreateTime);
        }
    }

}
