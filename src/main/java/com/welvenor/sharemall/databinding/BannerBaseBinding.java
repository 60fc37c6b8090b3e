/*
 * Abstract base for the banner layout binding: it holds the banner image view passed in by its
 * subclass and reports no observable field changes, so rebinding is driven only by explicit
 * invalidation.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class BannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView banner;
    protected BannerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
