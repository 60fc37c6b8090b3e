/*
 * Binds a wallet details entity and a separate coin amount string to a RelativeLayout row. The
 * entity's remark and create time fill two private text views, and the amount string fills the
 * amount view. Setters mark dirty bits under the object lock and request a rebind. executeBindings
 * takes and clears them and refreshes each group of views only when its input or a full rebind is
 * pending; the coin-unit view is mapped but given no value here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;

public class WalletDetailItemBinding extends WalletDetailBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The coin-unit view has no bound expression but needs a slot. It lands at index 4 and is
        // passed to the base as coinUnitView.
        sViewsWithIds.put(R.id.tv_details_coin_unit, 4);
    }

    /**
     * Bit 0x1 marks the entity, 0x2 the coin amount and 0x4 a full rebind. Every bit starts set
     * until the constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView remarkView;
    @NonNull
    private final android.widget.TextView createTimeView;

    public WalletDetailItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[1];
        this.remarkView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which lies in both masks (0x5 and 0x6), so the first pass fills
        // the remark, time and amount views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.entity == variableId) {
            setWalletDetails((com.welvenor.sharemall.data.entity.user.WalletDetailsEntity) variable);
        } else if (BR.coinAmount == variableId) {
            setCoinAmount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletDetails(@Nullable com.welvenor.sharemall.data.entity.user.WalletDetailsEntity WalletDetails) {
        this.walletDetails = WalletDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setCoinAmount(@Nullable String CoinAmount) {
        this.coinAmount = CoinAmount;
        synchronized (this) {
            // The bit is set under the lock executeBindings uses, so an amount set during a pass
            // is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coinAmount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied, then cleared, and only the local copy decides which views this
            // pass updates.
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.user.WalletDetailsEntity walletDetails = this.walletDetails;
        java.lang.String coinAmount = this.coinAmount;

        java.lang.String remarkViewRemarkString = null;
        java.lang.String entityCreate_time = null;

        // Mask 0x5 covers the entity bit and the full rebind. With a null entity both strings stay
        // null, so the remark and time views are given null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (walletDetails != null) {
                // read entity.remark
                remarkViewRemarkString = walletDetails.getRemark();
                // read entity.create_time
                entityCreate_time = walletDetails.getCreate_time();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, remarkViewRemarkString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, entityCreate_time);
        }
        // The amount comes from the coinAmount variable, not from the entity. When only the entity
        // is set, the flags are 0x1, so this branch is skipped and the amount view keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, coinAmount);
        }
    }
}
