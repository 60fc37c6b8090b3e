/*
 * Abstract binding base for a layout holding one MZBannerView. It keeps the banner view and a
 * click-listener variable for a concrete subclass to fill in and bind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

public abstract class BannerBaseBinding3 extends ViewDataBinding {

    @NonNull
    public final MZBannerView banner;
    protected View.OnClickListener clickListener;

    /**
     * Receives the banner view the subclass has already pulled from its mapped view array, and
     * passes the root and observable-field count up to ViewDataBinding.
     */
    protected BannerBaseBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, MZBannerView banner) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
