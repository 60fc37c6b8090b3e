/*
 * Holds the rebate order list layout's views as public final fields. A concrete subclass maps the
 * layout and hands each view to the constructor. Nothing else is kept: no variables, no included
 * bindings and no observed fields. Screen code reads and writes the views through these fields;
 * the binding itself sets no text and handles no clicks.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

/**
 * Base of the rebate order list layout: title bar, income header, status filters, order number
 * search and the order list. It has no variables.
 */
public abstract class RebateOrderListBindingBase extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * A plain EditText with no two-way binding here, so its text must be read from the view
     * itself.
     */
    @NonNull
    public final EditText etOrderNo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final RelativeLayout rlOrderSearch;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final MyXRecyclerView rvContent;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDateInterval;
    @NonNull
    public final TextView tvDateName;
    @NonNull
    public final TextView tvFilterTime;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvNotFinish;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvTitle;

    /**
     * All 23 views are passed by position, and the last 12 are TextViews in a row. A swapped pair
     * still compiles but leaves tvFinish, tvRefund and the rest pointing at the wrong views. Keep
     * the subclass's argument order matching this list.
     */
    protected RebateOrderListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , EditText etOrderNo
            , ImageView ivBack
            , ImageView ivSetting
            , LinearLayout llBack
            , LinearLayout llFilter
            , RelativeLayout rlOrderSearch
            , RelativeLayout rlTitleBar
            , MyXRecyclerView rvContent
            , CollapsingToolbarLayout toolbarLayout
            , View topView
            , TextView tvAll
            , TextView tvDateInterval
            , TextView tvDateName
            , TextView tvFilterTime
            , TextView tvFinish
            , TextView tvIncome
            , TextView tvNotFinish
            , TextView tvRebate
            , TextView tvRefund
            , TextView tvSearch
            , TextView tvSetting
            , TextView tvTitle
            ) {
        // localFieldCount comes from the subclass and sizes the observed-field slots. Since
        // onFieldChange ignores every change, no field here drives a rebind.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.etOrderNo = etOrderNo;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.llBack = llBack;
        this.llFilter = llFilter;
        this.rlOrderSearch = rlOrderSearch;
        this.rlTitleBar = rlTitleBar;
        this.rvContent = rvContent;
        this.toolbarLayout = toolbarLayout;
        this.topView = topView;
        this.tvAll = tvAll;
        this.tvDateInterval = tvDateInterval;
        this.tvDateName = tvDateName;
        this.tvFilterTime = tvFilterTime;
        this.tvFinish = tvFinish;
        this.tvIncome = tvIncome;
        this.tvNotFinish = tvNotFinish;
        this.tvRebate = tvRebate;
        this.tvRefund = tvRefund;
        this.tvSearch = tvSearch;
        this.tvSetting = tvSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
