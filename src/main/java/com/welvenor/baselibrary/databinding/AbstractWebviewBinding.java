/*
 * Base binding for a layout that holds an included title bar and a ProgressWebView, both supplied
 * by a subclass.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.ui.ProgressWebView;

public abstract class AbstractWebviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @NonNull
    public final ProgressWebView webView;


    /**
     * titleBar is the IncludeTitleBarBinding of the included layout, not a plain view;
     * ActivityWebviewBinding passes mapBindings slot 1 for it and slot 2 for the web view.
     */
    protected AbstractWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , IncludeTitleBarBinding titleBar
        , ProgressWebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
