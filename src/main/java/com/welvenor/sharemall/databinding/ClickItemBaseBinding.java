/*
 * Abstract data-binding holder for a clickable item layout. It keeps the icon and container views
 * and a click listener, which a subclass stores and applies during binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ClickItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    // variables
    protected View.OnClickListener clickListener;

    protected ClickItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout containerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
            this.iconView = iconView;
            this.containerLayout = containerLayout;
    }

    /**
     * Returns false for every local field, since this layout observes no fields and a field change
     * never forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
