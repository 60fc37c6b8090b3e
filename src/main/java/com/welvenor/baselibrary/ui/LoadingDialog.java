/*
 * Dialog that doubles as a confirm box and as the owner of a LoadingIndicator. The one-argument
 * constructor loads the confirm layout and wires its buttons, so the title, message and
 * confirm-text setters work only on instances built that way; the two-argument constructor leaves
 * those views null. showLoading creates the indicator lazily from the activity and reuses it, and
 * dismissLoading hides it.
 */
package com.welvenor.baselibrary.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.widget.LoadingIndicator;

/**
 * Description: 支持用户指定activity和显示文字的加载对话框基类
 * <p>
 * Built with a context alone, it is also a confirm dialog: a title, a message, cancel and
 * confirm, where confirm closes it and calls the {@link OnConfirmListener}.
 */

public class LoadingDialog extends Dialog {
    protected Activity activity;

    private LoadingIndicator loadingDialog;

    protected TextView titleView;
    protected TextView messageView;
    protected TextView cancelView;
    protected TextView confirmView;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.showDialog);
        // Only an Activity context is kept; otherwise showLoading does nothing until setActivity
        // is called.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        setContentView(R.layout.baselib_dialog_confirm);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            // The dialog is dismissed first, then the optional listener runs.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    public LoadingDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public LoadingDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.hideLoading();
        }

    }

    public void showLoading(String title){
        if(activity==null) return;
        if (loadingDialog==null){
            loadingDialog = new LoadingIndicator(activity);
            // Set only when the indicator is created; later calls reuse the same cancelable
            // indicator.
            loadingDialog.setLoadingCancelable(true);
        }
        loadingDialog.showLoading(title);
    }
}
