package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

/**
 * Base of the order detail layout: the title bar, the goods list with its count and amount, the
 * store name, the remark, the bottom bar with its two buttons, and the stubs of the group-buy and
 * logistics sections, inflated when the order has them. order drives the views; remark is kept
 * for the layout.
 */
public abstract class SharemallActivityMineOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ItemBaseBinding titleBar;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final MoneyUnitTextView goodsAmountView;
    @NonNull
    public final TextView leftButtonView;
    @NonNull
    public final TextView rightButtonView;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView goodsNumView;
    @NonNull
    public final ViewStubProxy grouponStub;
    @NonNull
    public final ViewStubProxy logisticsStub;

    protected OrderDetailedEntity order;
    protected String remark;

    protected SharemallActivityMineOrderDetailsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ItemBaseBinding titleBar, LinearLayout llBottom,
            RecyclerView rvGoods, MoneyUnitTextView goodsAmountView, TextView leftButtonView,
            TextView rightButtonView, TextView tvRemark, TextView tvStoreName,
            TextView goodsNumView, ViewStubProxy grouponStub, ViewStubProxy logisticsStub) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.llBottom = llBottom;
        this.rvGoods = rvGoods;
        this.goodsAmountView = goodsAmountView;
        this.leftButtonView = leftButtonView;
        this.rightButtonView = rightButtonView;
        this.tvRemark = tvRemark;
        this.tvStoreName = tvStoreName;
        this.goodsNumView = goodsNumView;
        this.grouponStub = grouponStub;
        this.logisticsStub = logisticsStub;
    }

    public abstract void setOrder(@Nullable OrderDetailedEntity order);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
