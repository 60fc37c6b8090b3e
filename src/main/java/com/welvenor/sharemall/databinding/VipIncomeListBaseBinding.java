/*
 * Abstract data-binding base for a VIP income order card. It holds the bound order, click listener
 * and hide-empty flag, and exposes the root linear layout and the goods recycler view. The
 * abstract setHideEmpty is implemented by VipIncomeOrderBinding, where it marks its own dirty bit
 * and drives the status view's visibility.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;

public abstract class VipIncomeListBaseBinding extends android.databinding.ViewDataBinding {

    protected VIPIncomeOrderEntity mOrder;
    protected View.OnClickListener mClickListener;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.welvenor.sharemall.widget.MyRecyclerView goodsList;
    protected Boolean mHideEmpty;

    protected VipIncomeListBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , com.welvenor.sharemall.widget.MyRecyclerView goodsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.goodsList = goodsList;
    }

    public abstract void setHideEmpty(@Nullable Boolean hideEmpty);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
