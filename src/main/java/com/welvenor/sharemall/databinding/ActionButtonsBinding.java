/*
 * Declares the binding contract for an action-buttons layout. It keeps the single Button
 * btnAction, which the concrete subclass passes in from the views it has mapped. It also declares
 * three text values that subclasses receive through the abstract setters. No field is observed, so
 * views change only when a subclass rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAction;

    protected String firstText;

    protected String secondText;

    protected String thirdText;

    protected ActionButtonsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
    }
    /**
     * These setters are abstract here, so how each text reaches the layout depends entirely on the
     * concrete binding.
     */
    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setThirdText(@Nullable String thirdText);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
