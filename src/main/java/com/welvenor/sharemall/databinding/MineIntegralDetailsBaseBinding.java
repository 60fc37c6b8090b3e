/*
 * Abstract binding for an integral-detail row. It exposes the coin and remark text views and holds
 * the details entity and a position for its subclass to bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class MineIntegralDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView remarkText;
    // variables
    protected int position;
    protected com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity details;

    protected MineIntegralDetailsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView coinText
        , android.widget.TextView remarkText
    ) {
        super(bindingComponent, root, localFieldCount);
            this.coinText = coinText;
            this.remarkText = remarkText;
    }

    /**
     * Always false: no observable field is registered, so only the explicit setters and
     * invalidateAll lead to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
