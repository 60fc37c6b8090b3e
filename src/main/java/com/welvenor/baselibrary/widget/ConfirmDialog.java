package com.welvenor.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.R;

/**
 * A message with cancel and confirm buttons. Either button closes the dialog; confirm then calls
 * the listener. The setters return this for chaining.
 */
public class ConfirmDialog extends Dialog {

    private final TextView messageView;
    private final TextView cancelView;
    private final TextView confirmView;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.showDialog);
        setContentView(R.layout.baselib_dialog_confirm);
        messageView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
