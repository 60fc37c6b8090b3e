/*
 * Base binding for an empty-state layout that exposes an ImageView, a LinearLayout root and a
 * TextView, all passed in by a subclass.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractNoDataBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView emptyText;


    /**
     * IncludeNoDataView2Binding passes mapBindings slots 1, 0 and 2 to these three parameters in
     * order, so the icon, root and text each come from a different slot.
     */
    protected AbstractNoDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView emptyIcon
        , LinearLayout rootLayout
        , TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
