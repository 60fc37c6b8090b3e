/*
 * Holds the banner view of a bound layout for subclasses that map it from the view tree. The
 * constructor stores the view it is handed, and because no observable field is tracked, a field
 * change reports no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

public abstract class BannerBaseBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final MZBannerView banner;

    protected BannerBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MZBannerView banner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
