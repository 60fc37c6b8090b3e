/*
 * Base for a web page binding that holds the included title bar binding and a ProgressWebView. The
 * title bar is registered as a contained binding in the constructor. With no observable fields,
 * onFieldChange returns false for any change.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.ui.ProgressWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    protected WebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ItemBaseBinding titleBarBinding, ProgressWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBinding = titleBarBinding;
        // Registered right after storing, so the subclass's invalidateAll can cascade to it.
        this.setContainedBinding(this.titleBarBinding);
        this.webView = webView;
    }

    @NonNull
    public final ItemBaseBinding titleBarBinding;
    @NonNull
    public final ProgressWebView webView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
