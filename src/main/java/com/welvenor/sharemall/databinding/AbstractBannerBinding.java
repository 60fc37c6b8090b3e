/*
 * Holds the view references for a layout whose root LinearLayout wraps a MyTextBannerView, ready
 * for a data binding subclass to fill. The subclass resolves both views from its binding array and
 * passes them up through the constructor, and the fields never change after that.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.widget.MyTextBannerView;

public abstract class AbstractBannerBinding extends ViewDataBinding {

    @NonNull
    public final MyTextBannerView bannerView;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Listener that the subclass stores through its setter and attaches to rootLayout when it
     * rebinds.
     */
    protected View.OnClickListener clickHandler;

    protected AbstractBannerBinding(DataBindingComponent bindingComponent,
                                    View root, int localFieldCount,
                                    LinearLayout rootLayout, MyTextBannerView bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
