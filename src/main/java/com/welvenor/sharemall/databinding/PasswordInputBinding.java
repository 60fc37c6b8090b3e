/*
 * Base binding for a password-entry layout: holds the password EditText and the next-step TextView
 * supplied by the subclass constructor. No data variables exist, so reading the password and
 * handling the next-step tap are done directly through these public views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PasswordInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvNextStep;

    protected PasswordInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etPassword
        , TextView tvNextStep
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.tvNextStep = tvNextStep;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
