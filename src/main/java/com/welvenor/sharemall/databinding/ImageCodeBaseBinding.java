/*
 * Base binding for an image verification-code row that exposes its container, input field and code
 * image to callers; it declares no bindable variables and ignores observable field changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ImageCodeBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText etImageCode;
    @NonNull
    public final ImageView ivImageCode;
    @NonNull
    public final LinearLayout llImageCode;

    /**
     * The three views arrive already resolved from the subclass's mapBindings result.
     */
    protected ImageCodeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   EditText etImageCode, ImageView ivImageCode, LinearLayout llImageCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etImageCode = etImageCode;
        this.ivImageCode = ivImageCode;
        this.llImageCode = llImageCode;
    }

    /**
     * Returns false for every field id, so no observed change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
