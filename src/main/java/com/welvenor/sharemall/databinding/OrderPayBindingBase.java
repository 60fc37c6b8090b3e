/*
 * Base for the payment screen binding. It holds the screen's views as public final fields (three
 * payment check boxes, a countdown, the bottom layout and four text views), plus the pay entity
 * and click listener as protected fields that the subclass writes and reads during binding.
 * Subclasses must implement setOrderPay, and no observable field change triggers a rebind here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class OrderPayBindingBase extends android.databinding.ViewDataBinding {

    /**
     * Set by setOrderPay and read once per pass in the subclass's executeBindings; may be null.
     */
    protected com.welvenor.sharemall.data.entity.order.OrderPayEntity mOrderPay;
    protected android.view.View.OnClickListener mClickListener;

    // views
    @NonNull
    public final android.widget.CheckBox mCheckboxWechat;
    @NonNull
    public final android.widget.CheckBox mCheckboxAli;
    @NonNull
    public final android.widget.CheckBox mCheckboxDigital;
    @NonNull
    public final cn.iwgang.countdownview.CountdownView mCountdown;
    @NonNull
    public final android.widget.LinearLayout mLayoutBottom;
    @NonNull
    public final android.widget.TextView mTextConfirm;
    @NonNull
    public final android.widget.TextView mTextTip;
    @NonNull
    public final android.widget.TextView mTextPrice;
    @NonNull
    public final android.widget.TextView mTextDigitalPrice;

    /**
     * Stores each view exactly as passed; the subclass decides which layout slot feeds which
     * parameter.
     */
    protected OrderPayBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox CheckboxWechat
        , android.widget.CheckBox CheckboxAli
        , android.widget.CheckBox CheckboxDigital
        , cn.iwgang.countdownview.CountdownView Countdown
        , android.widget.LinearLayout LayoutBottom
        , android.widget.TextView TextConfirm
        , android.widget.TextView TextTip
        , android.widget.TextView TextPrice
        , android.widget.TextView TextDigitalPrice
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mCheckboxWechat = CheckboxWechat;
        this.mCheckboxAli = CheckboxAli;
        this.mCheckboxDigital = CheckboxDigital;
        this.mCountdown = Countdown;
        this.mLayoutBottom = LayoutBottom;
        this.mTextConfirm = TextConfirm;
        this.mTextTip = TextTip;
        this.mTextPrice = TextPrice;
        this.mTextDigitalPrice = TextDigitalPrice;
    }

    /**
     * The subclass implementation stores the entity, marks its dirty bit and requests a rebind.
     */
    public abstract void setOrderPay(@Nullable com.welvenor.sharemall.data.entity.order.OrderPayEntity OrderPay);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
