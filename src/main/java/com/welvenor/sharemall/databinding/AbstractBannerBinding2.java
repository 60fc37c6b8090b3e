/*
 * Base binding for a layout holding one MZBannerView. It exposes the banner to callers and keeps a
 * click listener slot for subclasses to fill. No observable fields are tracked.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

public abstract class AbstractBannerBinding2 extends ViewDataBinding {
    /**
     * Declared here but written only by subclasses, through their own setters; this class never
     * reads it.
     */
    protected View.OnClickListener clickListener;
    @NonNull
    public final MZBannerView banner;

    protected AbstractBannerBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MZBannerView banner) {
        // localFieldCount tells ViewDataBinding how many observable fields to watch;
        // BannerBinding3 passes 0.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
