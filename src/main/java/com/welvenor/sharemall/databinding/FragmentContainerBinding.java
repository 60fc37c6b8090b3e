/*
 * Exposes a layout's FrameLayout flFragment as a final field that a subclass constructor fills
 * once.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flFragment;

    /**
     * The layout's title-bar include is held by the subclass, not here.
     */
    protected FragmentContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       FrameLayout flFragment) {
        super(bindingComponent, root, localFieldCount);
        this.flFragment = flFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
