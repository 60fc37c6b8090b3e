package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the about screen's binding: the version row, its text and the web view that shows the
 * agreement page. The layout has no variables.
 */
public abstract class AboutBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout llVersion;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final WebView webView;

    protected AboutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout llVersion, TextView tvVersion, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.llVersion = llVersion;
        this.tvVersion = tvVersion;
        this.webView = webView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
