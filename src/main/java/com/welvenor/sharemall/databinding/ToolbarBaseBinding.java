/*
 * Abstract binding for a layout with an included toolbar. It keeps the toolbar's own binding and
 * the root layout.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final ItemBaseBinding toolbarBinding;
    @NonNull
    public final RelativeLayout rootLayout;

    protected ToolbarBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.welvenor.sharemall.databinding.ItemBaseBinding toolbarBinding
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
            this.toolbarBinding = toolbarBinding;
            // Registers the included binding as a child of this one, so the library links their
            // binding passes.
            setContainedBinding(this.toolbarBinding);
            this.rootLayout = rootLayout;
    }

    /**
     * Returns false, as no observable field is registered for this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
