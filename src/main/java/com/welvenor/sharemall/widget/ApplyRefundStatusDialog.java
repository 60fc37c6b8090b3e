package com.welvenor.sharemall.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.welvenor.sharemall.R;

/**
 * A list dialog that rises from the bottom edge, such as the refund status, reason and logistics
 * company choices. The caller gives the layout and fills its views.
 */
public class ApplyRefundStatusDialog extends AppCompatDialog {

    private ApplyRefundStatusDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.showDialog);
        setContentView(layoutId);
    }

    public static ApplyRefundStatusDialog create(Context context, @LayoutRes int layoutId) {
        return new ApplyRefundStatusDialog(context, layoutId);
    }

    /**
     * Shows the dialog across the full width at the bottom of the screen.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_anim_style);
        }
    }
}
