/*
 * Abstract base for an icon-with-label state binding. It holds the icon view, the label text and
 * an enabled flag, and declares the two setters a subclass implements to mark them dirty.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageStateBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    protected String text;
    protected Boolean enabled;

    protected ImageStateBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setText(@Nullable String text);

    /**
     * The argument is stored as the enabled flag as-is. ImageStateBinding passes its unboxed value
     * straight to the icon's setEnabled.
     */
    public abstract void setEnabled(@Nullable Boolean disabled);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
