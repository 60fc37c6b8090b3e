/*
 * Declares the view fields and the refund-details variable of a refund layout with a refused-again
 * state, and leaves setRefundDetails() abstract. A concrete binding looks up the views and passes
 * them to the constructor, which stores each one unchanged. The setter is left to that binding,
 * and refundDetails is the protected field where it can keep the entity.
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

public abstract class RefundRefuseAgainBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRefundProcess;
    @NonNull
    public final ImageView ivRefuse;
    @NonNull
    public final ImageView ivSuccess1;
    @NonNull
    public final ImageView ivSuccess2;
    @NonNull
    public final TextView tvRefuseRemark;
    @NonNull
    public final TextView tvRefundTotalNum;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvNoPassTime;
    @NonNull
    public final TextView tvSuccess1;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvRefundFailed;
    @NonNull
    public final ImageView ivRefuse2;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final View viewLineProcess;


    /**
     * Views are matched to fields by position only. Several parameters share a type, so a swapped
     * argument still compiles and binds the wrong view.
     */
    protected RefundRefuseAgainBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clRefundProcess
            , ImageView ivRefuse
            , ImageView ivSuccess1
            , ImageView ivSuccess2
            , TextView tvRefuseRemark
            , TextView tvRefundTotalNum
            , TextView tvRefuse
            , TextView tvNoPassTime
            , TextView tvSuccess1
            , TextView tvCreateTime
            , TextView tvRefundFailed
            , ImageView ivRefuse2
            , ImageView ivLine
            , View viewLineProcess
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track;
        // onFieldChange() below reacts to none.
        super(bindingComponent, root, localFieldCount);
        this.clRefundProcess = clRefundProcess;
        this.ivRefuse = ivRefuse;
        this.ivSuccess1 = ivSuccess1;
        this.ivSuccess2 = ivSuccess2;
        this.tvRefuseRemark = tvRefuseRemark;
        this.tvRefundTotalNum = tvRefundTotalNum;
        this.tvRefuse = tvRefuse;
        this.tvNoPassTime = tvNoPassTime;
        this.tvSuccess1 = tvSuccess1;
        this.tvCreateTime = tvCreateTime;
        this.tvRefundFailed = tvRefundFailed;
        this.ivRefuse2 = ivRefuse2;
        this.ivLine = ivLine;
        this.viewLineProcess = viewLineProcess;
    }
    /**
     * Marked nullable, so an implementation has to accept a null entity that clears the details.
     */
    public abstract void setRefundDetails(@Nullable RefundDetailsEntity entity);

    /**
     * Starts null and stays so until a setter assigns it. It is protected so subclasses can read
     * it while binding.
     */
    protected RefundDetailsEntity refundDetails;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
