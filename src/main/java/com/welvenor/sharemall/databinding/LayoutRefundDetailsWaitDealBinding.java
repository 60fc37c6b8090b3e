/*
 * Binds a RefundDetailsEntity, set through setItem, into two TextViews: the refund total and the
 * creation time. With no id map, mapBindings locates the root LinearLayout and the two texts
 * through their binding tags and puts them into a three-slot array. Bit 0x1 marks a changed item,
 * and bit 0x2, set by invalidateAll, forces a full pass. executeBindings formats both values when
 * either bit is set and then writes them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.FloatUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;

/**
 * Refund detail section while the shop has not yet dealt with the request: the refund amount and
 * the time it was applied for, from item.
 */
public class LayoutRefundDetailsWaitDealBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view the binding keeps is found through its binding tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView tvRefundTotalPrice;
    @NonNull
    private final TextView tvCreateTime;
    // variables
    @Nullable
    private RefundDetailsEntity mItem;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutRefundDetailsWaitDealBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRefundDetailsWaitDealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRefundTotalPrice = (TextView) bindings[1];
        this.tvCreateTime = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvRefundTotalPrice.setTag(null);
        this.tvCreateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces a pending 0x1 bit rather than adding to it; the 0x3 test in
            // executeBindings still runs the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than item returns false, and a value that is not a RefundDetailsEntity
        // throws in the cast.
        if (BR.item == variableId) {
            setItem((RefundDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RefundDetailsEntity item) {
        // The item is stored before the flag is set and the rebind is requested, so the scheduled
        // pass reads this item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen under one lock, so a setItem during the pass sets a
            // new bit and requests another pass.
            mDirtyFlags = 0;
        }
        RefundDetailsEntity item = mItem;
        String priceTotal = null;
        String createTime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                priceTotal = item.getPrice_total();
                createTime = item.getCreate_time();
            }
            // For example, after setItem(null) both values stay null, and they still go through
            // formatPrice and formatTime before setText.
            priceTotal = FloatUtils.formatPrice(priceTotal);
            createTime = DateUtils.formatTime(createTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvRefundTotalPrice, priceTotal);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
        }
    }
}
