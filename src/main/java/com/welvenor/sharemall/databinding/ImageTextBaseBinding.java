/*
 * Holds the icon, content layout and content text views shared by image-and-text row bindings; a
 * subclass passes them in from its mapped view array. onFieldChange always returns false because
 * there are no observable fields, so values reach the views only through a subclass's own
 * rebinding.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class ImageTextBaseBinding extends android.databinding.ViewDataBinding {
    protected ImageTextBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView, android.widget.LinearLayout contentLayout, android.widget.TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView contentView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
