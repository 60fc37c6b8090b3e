/*
 * A bottom sheet style dialog offers two text choices and a close button. The texts stored by
 * setItemTexts are copied into a data-bound layout in onCreate. One click listener routes each tap
 * by view id: the first or second listener gets the stored item text, and the close button
 * dismisses the dialog. showAtBottom shows the dialog, then reshapes its window to full width at
 * the bottom with a slide animation and padding.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.sharemall.databinding.DialogChangeHeadSexBinding;

/**
 * 底部两项选择弹框（头像/性别）
 */

public class ChangeHeadSexDialog extends Dialog {

    /**
     * Close-button label, read from the context's string resources at construction so onCreate can
     * bind it.
     */
    private String cancelText;

    /**
     * Defaults to the base library's showDialog theme.
     */
    public ChangeHeadSexDialog(@NonNull Context context) {
        this(context, R.style.showDialog);
    }

    public ChangeHeadSexDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        cancelText = context.getString(com.welvenor.sharemall.R.string.sharemall_close);
    }

    /**
     * Calls show() first, then overwrites the live window's layout params: full width, height
     * wrapping the content, bottom gravity. The 15dp inset is converted to pixels and applied on
     * all four sides of the decor view.
     */
    public void showAtBottom() {
        show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_bottom_anim_style);
            int padding = DensityUtils.dp2px(15.0F);
            window.getDecorView().setPadding(padding, padding, padding, padding);
        }
    }

    private FirstItemListener firstListener;
    private SecondItemListener secondListener;
    private CancelCallback cancelCallback;
    private String firstItemText;
    private String secondItemText;

    /**
     * onClick reads this field at tap time, so a listener set after the dialog is shown still
     * takes effect.
     */
    public void setFirstItemListener(FirstItemListener firstListener) {
        this.firstListener = firstListener;
    }

    public void setSecondItemListener(SecondItemListener secondListener) {
        this.secondListener = secondListener;
    }

    /**
     * Call this before the first show. onCreate copies these texts into the binding once, so later
     * calls change the text passed to listeners but not the labels on screen.
     */
    public void setItemTexts(String firstItemText, String secondItemText) {
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, then set as the whole content view.
        DialogChangeHeadSexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , com.welvenor.sharemall.R.layout.sharemall_dialog_change_head_sex, null, false);
        setContentView(binding.getRoot());
        binding.setClickListener(new ItemClickListener());
        binding.setCancelText(cancelText);
        binding.setFirstItem(firstItemText);
        binding.setSecondItem(secondItemText);
    }

    /**
     * Taps on the two items do not close the dialog, so the item listeners must dismiss it. The
     * close button runs the cancel callback only when one is set, then always dismisses. Taps on
     * any other view id are ignored.
     */
    public class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == com.welvenor.sharemall.R.id.tv_first_item) {
                if (firstListener != null) {
                    firstListener.onItemClick(firstItemText);
                }
            } else if (v.getId() == com.welvenor.sharemall.R.id.tv_second_item) {
                if (secondListener != null) {
                    secondListener.onItemClick(secondItemText);
                }
            } else if (v.getId() == com.welvenor.sharemall.R.id.btn_cancel) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                dismiss();
            }
        }
    }


    /**
     * Both item listeners receive the item's text as set through setItemTexts, not a position.
     */
    public interface FirstItemListener {
        void onItemClick(String choice);
    }

    public interface SecondItemListener {
        void onItemClick(String choice);
    }

    public interface CancelCallback {
        void onCancel();
    }
}
