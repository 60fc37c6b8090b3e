/*
 * Declares the view fields and the refund-details variable of a refund-refused layout, and leaves
 * setRefundDetails() abstract; RefundRefuseBinding is the concrete binding. That subclass finds
 * the views and passes them to the constructor in parameter order. It implements the setter with a
 * dirty bit and reads refundDetails when it binds four of the texts.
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

public abstract class RefundRefuseBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRefundProcess;
    @NonNull
    public final ImageView ivRefuse;
    @NonNull
    public final ImageView ivSuccess1;
    @NonNull
    public final TextView tvRefundRefuseApply;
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
    public final ImageView ivLine;
    @NonNull
    public final View viewLineProcess;


    /**
     * Each view is matched to its field by position. For example, RefundRefuseBinding passes
     * bindings[13] as tvRefundRefuseApply and bindings[4] as tvRefuseRemark.
     */
    protected RefundRefuseBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clRefundProcess
            , ImageView ivRefuse
            , ImageView ivSuccess1
            , TextView tvRefundRefuseApply
            , TextView tvRefuseRemark
            , TextView tvRefundTotalNum
            , TextView tvRefuse
            , TextView tvNoPassTime
            , TextView tvSuccess1
            , TextView tvCreateTime
            , ImageView ivLine
            , View viewLineProcess
    ) {
        // Forwards the observable-field count to ViewDataBinding; RefundRefuseBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.clRefundProcess = clRefundProcess;
        this.ivRefuse = ivRefuse;
        this.ivSuccess1 = ivSuccess1;
        this.tvRefundRefuseApply = tvRefundRefuseApply;
        this.tvRefuseRemark = tvRefuseRemark;
        this.tvRefundTotalNum = tvRefundTotalNum;
        this.tvRefuse = tvRefuse;
        this.tvNoPassTime = tvNoPassTime;
        this.tvSuccess1 = tvSuccess1;
        this.tvCreateTime = tvCreateTime;
        this.ivLine = ivLine;
        this.viewLineProcess = viewLineProcess;
    }
    /**
     * RefundRefuseBinding implements this by storing the entity, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setRefundDetails(@Nullable RefundDetailsEntity entity);

    /**
     * Written by the setter and read by the subclass's executeBindings(); null until first set.
     */
    protected RefundDetailsEntity refundDetails;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
