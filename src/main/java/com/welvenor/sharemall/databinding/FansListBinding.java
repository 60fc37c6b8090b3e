/*
 * Declares the fans list views and the click listener that a concrete binding applies to them.
 * Views arrive through the constructor and are fixed for the binding's lifetime. setClickListener
 * is left to the subclass, which also decides which views receive the listener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class FansListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvFansTotal;
    @NonNull
    public final TextView tvFansOrderBuy;
    @NonNull
    public final TextView tvFansOrderNot;
    @NonNull
    public final TextView tvFansOrderPay;
    @NonNull
    public final TextView tvFansOrderDone;
    @NonNull
    public final MyXRecyclerView xrvData;
    /**
     * Written by the subclass's setClickListener and read back in its executeBindings; it stays
     * null until a listener is set.
     */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * localFieldCount is the number of observable fields the binding tracks; FansFragmentBinding
     * passes 0.
     */
    protected FansListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llRoot
        , TextView tvFansTotal
        , TextView tvFansOrderBuy
        , TextView tvFansOrderNot
        , TextView tvFansOrderPay
        , TextView tvFansOrderDone
        , MyXRecyclerView xrvData
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.tvFansTotal = tvFansTotal;
        this.tvFansOrderBuy = tvFansOrderBuy;
        this.tvFansOrderNot = tvFansOrderNot;
        this.tvFansOrderPay = tvFansOrderPay;
        this.tvFansOrderDone = tvFansOrderDone;
        this.xrvData = xrvData;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * With no tracked fields this callback has no id to map, so it reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
