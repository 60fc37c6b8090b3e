/*
 * Abstract binding that exposes a single FrameLayout container from its layout as a public final
 * field, with no data variables and no observable fields.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ImageFrameBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    protected ImageFrameBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes the container already located, taking it from its id lookup table.
        this.frameContainer = frameContainer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
