/*
 * Abstract holder that keeps a single web view supplied by a subclass from its mapped views. It
 * declares no variables; the subclass handles the dirty flags and rebinding.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final WebView webView;
    protected WebViewBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
