/*
 * Binds a refund-success layout to a refund-details entity. The setter stores the entity, raises
 * bit 0x1 and requests a rebind; invalidateAll(), called at the end of the constructor, sets 0x2.
 * When either bit is present, executeBindings() turns the price text into a formatted price and
 * formats the create, agree and failed times. It then writes all four texts.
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

public class RefundSuccessBinding extends RefundSuccessBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views occupy slots 5 to 16, after the root in slot 0 and the four bound texts in
        // slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_total_num, 5);
        sViewsWithIds.put(R.id.cl_refund_process, 6);
        sViewsWithIds.put(R.id.iv_success1, 7);
        sViewsWithIds.put(R.id.tv_success1, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.iv_success2, 10);
        sViewsWithIds.put(R.id.tv_success2, 11);
        sViewsWithIds.put(R.id.view_line2, 12);
        sViewsWithIds.put(R.id.iv_refuse, 13);
        sViewsWithIds.put(R.id.tv_refuse, 14);
        sViewsWithIds.put(R.id.view_line_process, 15);
        sViewsWithIds.put(R.id.tv_refund_failed, 16);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll() call replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, kept privately because the base class declares no root field.
     */
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final TextView tvRefundPrice;

    public RefundSuccessBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, four bound texts and twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RefundSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor. For example, bindings[4] lands in
        // tvFailedTime, and bindings[2] and bindings[3] land in tvCreateTime and tvAgreeTime.
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[15]
        );
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // The price text in slot 1, which has a field only in this class.
        this.tvRefundPrice = (android.widget.TextView) bindings[1];
        this.tvRefundPrice.setTag(null);
        // Clears the binding tags that mapBindings() matched on, now that the fields hold the
        // views.
        this.tvFailedTime.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvAgreeTime.setTag(null);
        setRootTag(root);
        // Last step, so the first pass finds every view field assigned.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings(), so all four texts are rebound.
            mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the texts change when executeBindings() runs.
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from -1 at construction until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRefundDetails(@Nullable RefundDetailsEntity refundDetails) {
        // Assigned before the bit is raised under the lock, so a pass that sees 0x1 reads this
        // entity. Bit 0x1 matches the 0x3 mask and redoes all four texts.
        this.refundDetails = refundDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.entity, the id that setVariable() routes to this setter.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    // Sets a layout variable by its id.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.entity gives false. A value of the wrong type for BR.entity fails
        // at the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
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
            // Taken and cleared in one locked step, so a setter that runs during this pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.order.RefundDetailsEntity refundDetails = this.refundDetails;
        java.lang.String stringPriceTotalRefundDetailsPriceTotal = null;
        java.lang.String refundDetailsCreateTime = null;
        java.lang.String refundDetailsAgreeTime = null;
        java.lang.String refundDetailsFailedTime = null;

        // Both bits lead to the same full recompute of the price and the times.
        if ((dirtyFlags & 0x3L) != 0) {

                java.lang.String refundDetailsPriceTotal = null;
                // With a null entity all four inputs stay null and still go through the
                // formatters.
                if (refundDetails != null) {
                    // read refundDetails.agreeTime
                    refundDetailsAgreeTime = refundDetails.getAgree_time();
                    // read refundDetails.priceTotal
                    refundDetailsPriceTotal = refundDetails.getPrice_total();
                    // read refundDetails.failedTime
                    refundDetailsFailedTime = refundDetails.getFailed_time();
                    // read refundDetails.createTime
                    refundDetailsCreateTime = refundDetails.getCreate_time();
                }


                // read DateUtils.formatTime(refundDetails.agreeTime)
                java.lang.String dateUtilsCRefundDetailsAgreeTime = com.welvenor.baselibrary.utils.DateUtils.formatTime(refundDetailsAgreeTime);
                // read ListUtils.parseDouble(refundDetails.priceTotal)
                double listUtilsCRefundDetailsPriceTotal = com.welvenor.baselibrary.utils.ListUtils.parseDouble(refundDetailsPriceTotal);
                // read DateUtils.formatTime(refundDetails.failedTime)
                java.lang.String dateUtilsCRefundDetailsFailedTime = com.welvenor.baselibrary.utils.DateUtils.formatTime(refundDetailsFailedTime);
                // read DateUtils.formatTime(refundDetails.createTime)
                java.lang.String dateUtilsCRefundDetailsCreateTime = com.welvenor.baselibrary.utils.DateUtils.formatTime(refundDetailsCreateTime);
                // read FloatUtils.formatDouble(ListUtils.parseDouble(refundDetails.priceTotal))
                java.lang.String jAListUtilsCRefundDetailsPriceTotal = com.welvenor.baselibrary.utils.FloatUtils.formatDouble(listUtilsCRefundDetailsPriceTotal);
                // read FloatUtils.formatPrice(FloatUtils.formatDouble(ListUtils.parseDouble(refundDetails.priceTotal)))
                stringPriceTotalRefundDetailsPriceTotal = com.welvenor.baselibrary.utils.FloatUtils.formatPrice(jAListUtilsCRefundDetailsPriceTotal);
                // The raw-time locals now take the formatted times, and those locals are what the
                // setText calls below write.
                refundDetailsAgreeTime = dateUtilsCRefundDetailsAgreeTime;
                refundDetailsFailedTime = dateUtilsCRefundDetailsFailedTime;
                refundDetailsCreateTime = dateUtilsCRefundDetailsCreateTime;
        }
        // Same mask as the computation, so the four locals hold this pass's values when they are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            // tvRefundPrice gets the formatted price, and the three time views get the formatted
            // strings reassigned above.
            TextViewBindingAdapter.setText(this.tvRefundPrice, stringPriceTotalRefundDetailsPriceTotal);
            TextViewBindingAdapter.setText(this.tvFailedTime, refundDetailsFailedTime);
            TextViewBindingAdapter.setText(this.tvCreateTime, refundDetailsCreateTime);
            TextViewBindingAdapter.setText(this.tvAgreeTime, refundDetailsAgreeTime);
        }
    }

}
