/*
 * Base binding exposing one WebView from the inflated layout. The subclass supplies the view. No
 * observable fields exist, so onFieldChange always returns false and no field change ever
 * schedules a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; WebViewBinding2 passes its root view here.
     */
    @NonNull
    public final WebView webView;

    protected AbstractWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
