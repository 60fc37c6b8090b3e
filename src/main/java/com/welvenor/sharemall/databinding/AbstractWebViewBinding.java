package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

/**
 * Base type that exposes the WebView. In the subclass the WebView is itself the layout root.
 */
public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected AbstractWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

}
