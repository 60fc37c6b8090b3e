package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the invitation code screen, filled by InvitationCodeBinding.
 */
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
     * Arguments are positional. tvConfirm and tvTips are both TextViews and can be swapped without
     * a compile error.
     */
    protected CodeInputBinding(e bindingComponent, View root, int localFieldCount, EditText etInvitationCode,
                               ImageView ivBack, TextView tvConfirm, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.etInvitationCode = etInvitationCode;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.tvTips = tvTips;
    }
}
