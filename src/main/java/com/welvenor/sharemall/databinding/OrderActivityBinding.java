/*
 * Keeps the fill-order screen's views as public final fields so screen code can reach them
 * directly. A concrete subclass maps the layout and hands each view to the constructor, which
 * stores it once. The title bar comes in as its own binding and is attached as contained. The
 * cart, click listener and points flag are protected state left for the subclass's binding code.
 * This base declares no setters for them and observes no fields, so it never reacts to field
 * change events.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.widget.SwitchStateButton;

/**
 * Base of the fill-order screen's binding: the order list, the points, coupon and balance rows
 * with their switches, the two payment channels and the pay bar. The views come in the order the
 * subclass passes them.
 */
public abstract class OrderActivityBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAlipay;
    @NonNull
    public final CheckBox cbWechat;
    /**
     * A binding of the included title bar layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final ItemBaseBinding titleBar;
    @NonNull
    public final ImageView ivCouponRight;
    @NonNull
    public final LinearLayout llPayment;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RelativeLayout layoutBalance;
    @NonNull
    public final RelativeLayout layoutCoupon;
    @NonNull
    public final RelativeLayout layoutPoints;
    @NonNull
    public final RecyclerView rvOrder;
    @NonNull
    public final SwitchStateButton switchBalance;
    @NonNull
    public final SwitchStateButton switchPoints;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPointsTips;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvCouponAvailable;
    @NonNull
    public final TextView tvPayment;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvCouponReduced;
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Cart data for the subclass's expressions; it is null until something assigns it.
     */
    protected ShopCartEntity shopCart;
    protected View.OnClickListener clickListener;
    /**
     * A primitive flag, so it reads false until assigned.
     */
    protected boolean useIntegral;

    /**
     * The views arrive by position and several share a type, so two TextViews passed in swapped
     * order still compile and leave fields pointing at the wrong views. Keep the argument order
     * matching the field list.
     */
    protected OrderActivityBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, CheckBox cbAlipay, CheckBox cbWechat, ItemBaseBinding titleBar,
            ImageView ivCouponRight, LinearLayout llPayment, NestedScrollView nsv,
            RelativeLayout layoutBalance, RelativeLayout layoutCoupon, RelativeLayout layoutPoints,
            RecyclerView rvOrder, SwitchStateButton switchBalance, SwitchStateButton switchPoints,
            TextView tvBalance, TextView tvPoints, TextView tvPointsTips, TextView tvCoupon,
            TextView tvCouponAvailable, TextView tvPayment, TextView tvPayAmount,
            TextView tvCouponReduced, TextView tvTotalPrice) {
        super(bindingComponent, root, localFieldCount);
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.titleBar = titleBar;
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // routed through this binding and run when it executes.
        setContainedBinding(this.titleBar);
        this.ivCouponRight = ivCouponRight;
        this.llPayment = llPayment;
        this.nsv = nsv;
        this.layoutBalance = layoutBalance;
        this.layoutCoupon = layoutCoupon;
        this.layoutPoints = layoutPoints;
        this.rvOrder = rvOrder;
        this.switchBalance = switchBalance;
        this.switchPoints = switchPoints;
        this.tvBalance = tvBalance;
        this.tvPoints = tvPoints;
        this.tvPointsTips = tvPointsTips;
        this.tvCoupon = tvCoupon;
        this.tvCouponAvailable = tvCouponAvailable;
        this.tvPayment = tvPayment;
        this.tvPayAmount = tvPayAmount;
        this.tvCouponReduced = tvCouponReduced;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
