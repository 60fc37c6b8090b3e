/*
 * Shows a dialog with a title and a message, both set through setters that return the dialog so
 * calls can be chained. The close icon and the cancel text each only dismiss it. The window is
 * shifted up by 80 dp from its gravity position.
 */
package com.welvenor.sharemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.sharemall.R;

public class TipsDialog extends Dialog {

    private TextView contentView;
    private TextView titleView;

    public TipsDialog(Context context) {
        super(context, R.style.sharemall_transparentDialog);
        initView();
    }

    private void initView() {
        setContentView(R.layout.sharemall_dialog_tips);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        // The close icon and the cancel text run separate handlers that currently behave the same.
        findViewById(R.id.iv_cancel).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        adjustWindowPosition();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();

    }

    private void adjustWindowPosition() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The negative offset lifts the window above its gravity position.
            attributes.y = -DensityUtils.dp2px(80.0F);
            window.setAttributes(attributes);
        }
    }

    /**
     * The view is assigned in the constructor, so this is ready right after construction.
     */
    public TipsDialog setContent(String string) {
        contentView.setText(string);
        return this;
    }

    /**
     * The String parameter makes this an overload of Dialog.setTitle(CharSequence). String
     * arguments land here and set the layout's title view, not the window title.
     */
    public TipsDialog setTitle(String string) {
        titleView.setText(string);
        return this;
    }
}
