package com.welvenor.baselibrary.widget;

import android.content.Context;
import android.view.View;

import com.welvenor.baselibrary.ui.LoadingDialog;

/**
 * The confirm dialog of {@link LoadingDialog} with setters that chain: a message with cancel and
 * confirm buttons, where either button closes it and confirm then calls the listener.
 */
public class ConfirmDialog extends LoadingDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setMessage(String message) {
        setMessageText(message);
        return this;
    }

    @Override
    public ConfirmDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmListener(View.OnClickListener listener) {
        setOnConfirmListener(() -> listener.onClick(confirmView));
        return this;
    }
}
