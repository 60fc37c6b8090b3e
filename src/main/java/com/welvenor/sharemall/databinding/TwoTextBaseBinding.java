/*
 * Abstract base that keeps the bottom and top text views a subclass maps from its layout, exposed
 * as public final fields. onFieldChange returns false because no observable field is tracked.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class TwoTextBaseBinding extends android.databinding.ViewDataBinding {
    protected TwoTextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView bottomView, android.widget.TextView topView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.topView = topView;
    }
    @NonNull
    public final android.widget.TextView bottomView;
    @NonNull
    public final android.widget.TextView topView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
