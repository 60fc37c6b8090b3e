/*
 * Holds final references to a code-input layout's code field, back icon, confirm text and tips
 * text, which a subclass constructor supplies once from its mapped views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CodeInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInvitationCode;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTips;

    /**
     * localFieldCount goes to the base for observed-field tracking, and InvitationCodeBinding
     * passes 0.
     */
    protected CodeInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etInvitationCode,
                               ImageView ivBack, TextView tvConfirm, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.etInvitationCode = etInvitationCode;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.tvTips = tvTips;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
