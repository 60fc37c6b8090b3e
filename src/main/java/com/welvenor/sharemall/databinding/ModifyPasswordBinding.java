/*
 * Holds final references to the password-change layout's phone display, code and new-password
 * inputs, get-code and confirm controls, and title-bar include. A subclass fills them once from
 * its mapped views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ModifyPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etAuthCode;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etNewPasswordAgain;
    @NonNull
    public final TextView etPhone;

    @NonNull
    public final ItemBaseBinding includeTitleBar;

    @NonNull
    public final TextView tvGetCode;

    /**
     * Parameters are matched by position, and the implementation supplies them from slots 9, 5, 7,
     * 8, 4, 2 and 6.
     */
    protected ModifyPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    Button btnConfirm, EditText etAuthCode, EditText etNewPassword, EditText etNewPasswordAgain, TextView etPhone,
                                    ItemBaseBinding includeTitleBar,
                                    TextView tvGetCode) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etAuthCode = etAuthCode;
        this.etNewPassword = etNewPassword;
        this.etNewPasswordAgain = etNewPasswordAgain;
        this.etPhone = etPhone;
        this.includeTitleBar = includeTitleBar;
        // Registers the title bar as contained, so its rebinds go through this binding.
        setContainedBinding(this.includeTitleBar);
        this.tvGetCode = tvGetCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
