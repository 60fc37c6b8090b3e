/*
 * Declares the view fields and the refund-details variable of a refund-success layout, and leaves
 * setRefundDetails() abstract. RefundSuccessBinding supplies the views through the constructor in
 * parameter order and implements the setter. It reads refundDetails when it fills the price text
 * and three time texts.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;

public abstract class RefundSuccessBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRefundProcess;
    @NonNull
    public final ImageView ivRefuse;
    @NonNull
    public final ImageView ivSuccess1;
    @NonNull
    public final ImageView ivSuccess2;
    @NonNull
    public final TextView tvRefundFailed;
    @NonNull
    public final TextView tvRefundTotalNum;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvFailedTime;
    @NonNull
    public final TextView tvSuccess1;
    @NonNull
    public final TextView tvSuccess2;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvAgreeTime;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    public final View viewLineProcess;


    /**
     * Fields are filled by position: RefundSuccessBinding passes bindings[16] as tvRefundFailed,
     * bindings[4] as tvFailedTime and bindings[3] as tvAgreeTime. The parameter types alone cannot
     * catch a swap.
     */
    protected RefundSuccessBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clRefundProcess
            , ImageView ivRefuse
            , ImageView ivSuccess1
            , ImageView ivSuccess2
            , TextView tvRefundFailed
            , TextView tvRefundTotalNum
            , TextView tvRefuse
            , TextView tvFailedTime
            , TextView tvSuccess1
            , TextView tvSuccess2
            , TextView tvCreateTime
            , TextView tvAgreeTime
            , ImageView ivLine
            , ImageView ivLine2
            , View viewLineProcess
    ) {
        // RefundSuccessBinding passes 0 here, in line with onFieldChange() below, which never asks
        // for a rebind.
        super(bindingComponent, root, localFieldCount);
        this.clRefundProcess = clRefundProcess;
        this.ivRefuse = ivRefuse;
        this.ivSuccess1 = ivSuccess1;
        this.ivSuccess2 = ivSuccess2;
        this.tvRefundFailed = tvRefundFailed;
        this.tvRefundTotalNum = tvRefundTotalNum;
        this.tvRefuse = tvRefuse;
        this.tvFailedTime = tvFailedTime;
        this.tvSuccess1 = tvSuccess1;
        this.tvSuccess2 = tvSuccess2;
        this.tvCreateTime = tvCreateTime;
        this.tvAgreeTime = tvAgreeTime;
        this.ivLine = ivLine;
        this.ivLine2 = ivLine2;
        this.viewLineProcess = viewLineProcess;
    }
    /**
     * Implemented by RefundSuccessBinding, which stores the entity, raises bit 0x1 and notifies
     * BR.entity.
     */
    public abstract void setRefundDetails(@Nullable RefundDetailsEntity entity);

    /**
     * Null until the setter runs; protected so the subclass's executeBindings() can read it.
     */
    protected RefundDetailsEntity refundDetails;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
