/*
 * Base binding for a single image. The subclass passes in the image view and stores a click
 * listener in the protected field. Its executeBindings then attaches that listener to the image.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractImageClickBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected View.OnClickListener clickListener;

    protected AbstractImageClickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
