/*
 * Builds one spinner dialog in the constructor and reuses it. showLoading updates the text and
 * shows the dialog only if hidden, hideLoading dismisses it only if shown, and isLoading reports
 * its state, so repeated show or hide calls do nothing extra.
 */
package com.welvenor.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvenor.baselibrary.R;

/**
 * A small modal spinner with an optional line of text, shown while a request runs.
 */
public class LoadingIndicator {

    private final Dialog dialog;
    private final TextView titleView;

    public LoadingIndicator(Context context) {
        dialog = new Dialog(context, R.style.showDialog);
        // One margin unit: twice it pads the box on every side, once it separates the text from
        // the spinner.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.baselib_margin);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        content.setBackgroundResource(R.drawable.baselib_bg_dialog);
        content.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setPadding(0, padding, 0, 0);
        titleView.setTextColor(context.getResources().getColor(R.color.baselib_text_dark));
        content.addView(titleView);
        dialog.setContentView(content);
        // Touches outside never close it; whether the back key can cancel it is left to
        // setLoadingCancelable.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setLoadingCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * Shows the spinner; an empty title shows it without text.
     */
    public void showLoading(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // When already showing, only the text changes, so a second request can retitle a spinner
        // that is still running.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isLoading() {
        return dialog.isShowing();
    }
}
