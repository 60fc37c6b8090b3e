/*
 * Holds the three text views of a refund input-number layout as public fields, which a subclass
 * passes in through the constructor. It has no variables or observable fields and only gives
 * callers typed access to the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class RefundInputNoBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvInputNoInfo;
    @NonNull
    public final TextView tvInputNo;
    @NonNull
    public final TextView tvCancelApply;


    /**
     * Stores each view as given, with no checks.
     */
    protected RefundInputNoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvInputNoInfo
            , TextView tvInputNo
            , TextView tvCancelApply
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvInputNoInfo = tvInputNoInfo;
        this.tvInputNo = tvInputNo;
        this.tvCancelApply = tvCancelApply;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
