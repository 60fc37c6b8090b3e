/*
 * Abstract binding for a form with three edit fields, a submit button and an included toolbar
 * binding, all exposed as public fields. It carries two string variables that a subclass stores
 * through the abstract setters and renders. Field changes never force a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class FormEditBindingBase extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etFirst;
    @NonNull
    public final EditText etSecond;
    @NonNull
    public final EditText etThird;
    @NonNull
    public final ItemBaseBinding includedToolbar;
    /**
     * Protected so the subclass's binding pass can read them directly; either may be null.
     */
    protected String firstText;
    protected String secondText;

    protected FormEditBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnSubmit, EditText etFirst, EditText etSecond, EditText etThird
        , ItemBaseBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;this.etFirst = etFirst;this.etSecond = etSecond;this.etThird = etThird;this.includedToolbar = includedToolbar;
        // Registers the included toolbar binding as a child, so its pending bindings run when this
        // binding executes.
        setContainedBinding(this.includedToolbar);
    }
    public abstract void setFirstText(@Nullable String firstText);
    public abstract void setSecondText(@Nullable String secondText);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
