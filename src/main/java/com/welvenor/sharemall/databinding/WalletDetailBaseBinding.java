/*
 * Abstract base for a wallet-detail row binding. It exposes the amount and coin-unit text views a
 * subclass maps in, and holds the details entity and coin amount string that subclass setters
 * store. A subclass must supply setCoinAmount, and onFieldChange returns false because no
 * observable field is watched.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class WalletDetailBaseBinding extends android.databinding.ViewDataBinding {
    protected WalletDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView amountView, android.widget.TextView coinUnitView) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.coinUnitView = coinUnitView;
    }
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView coinUnitView;
    protected com.welvenor.sharemall.data.entity.user.WalletDetailsEntity walletDetails;
    protected String coinAmount;

    public abstract void setCoinAmount(@Nullable String CoinAmount);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
