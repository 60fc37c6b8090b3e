/*
 * Base for a layout with an included title bar and a finish TextView. It keeps that single view
 * and, having no observable fields, never rebinds on a field change.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding extends ViewDataBinding {
    protected TitleTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView finishText) {
        // The subclass supplies the TextView from its mapped slot 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.finishText = finishText;
    }

    @NonNull
    public final TextView finishText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
