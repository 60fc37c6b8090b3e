/*
 * Base binding for the feedback form layout. It exposes the submit button, three text inputs, a
 * reminder text, an included title bar binding and four plain views as public final fields that a
 * screen uses directly. It declares no variables, and its onFieldChange never triggers a rebind,
 * so everything on this screen is driven by code outside the binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final EditText etConstant;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ItemBaseBinding titleBar;

    @NonNull
    public final TextView tvFeedbackRemind;

    @NonNull
    public final View viewContent;

    @NonNull
    public final View viewLineConstant;

    @NonNull
    public final View viewLineContent;

    @NonNull
    public final View viewLinePhone;

    /**
     * The argument order must match the implementation's super call, which picks each view out of
     * its mapped slot.
     */
    protected ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button btSubmit
        , EditText etConstant
        , EditText etContent
        , EditText etPhone
        , ItemBaseBinding titleBar
        , TextView tvFeedbackRemind
        , View viewContent
        , View viewLineConstant
        , View viewLineContent
        , View viewLinePhone
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btSubmit = btSubmit;
        this.etConstant = etConstant;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.tvFeedbackRemind = tvFeedbackRemind;
        this.viewContent = viewContent;
        this.viewLineConstant = viewLineConstant;
        this.viewLineContent = viewLineContent;
        this.viewLinePhone = viewLinePhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
