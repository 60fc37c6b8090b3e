/*
 * Collects a six-character payment password. A hidden EditText takes the input, and a TextWatcher
 * shows one dot per typed character. When the text reaches exactly six characters, the watcher
 * passes it to the callback. showError sets hasError and restyles the border, separator lines and
 * link text. The next text change clears that state, and so does clearInput, since setting the
 * text runs the watcher. The error style therefore survives only when showError is called after
 * clearInput. Only the close button or the forget-password link, which opens ForgetPassActivity,
 * dismisses the dialog.
 */
package com.welvenor.sharemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码
 */
public class PayPasswordDialog extends Dialog implements View.OnClickListener {

    /**
     * One dot per password cell, shown or hidden by the watcher as the input length changes.
     */
    private ImageView dot1, dot2, dot3, dot4, dot5, dot6;
    private TextView moneyView;
    private EditText pwdEdit;

    public interface PasswordCallback {
        void callback(String pwd);
    }

    /**
     * Can also be assigned directly; when null, a complete password is ignored.
     */
    public PasswordCallback callback;

    private boolean hasError;// 密码错误
    /**
     * The five separator views recoloured together with the error state.
     */
    private List<View> lineViews;

    public PayPasswordDialog(Context context) {
        super(context, R.style.sharemall_PasswordDialog);
        initViews();
    }

    void initViews() {
        // Android requires window features to be requested before setContentView, so this must
        // stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sharemall_dialog_pay);
        // Back presses and outside touches are both disabled, leaving only the explicit controls
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_close).setOnClickListener(this);
        moneyView = findViewById(R.id.dialog_money);
        pwdEdit = findViewById(R.id.et_pwd_real);
        // The watcher receives the field so it can confirm the edit came from the real input.
        pwdEdit.addTextChangedListener(new PasswordWatcher(pwdEdit));
        dot1 = findViewById(R.id.et_pwd_1);
        dot2 = findViewById(R.id.et_pwd_2);
        dot3 = findViewById(R.id.et_pwd_3);
        dot4 = findViewById(R.id.et_pwd_4);
        dot5 = findViewById(R.id.et_pwd_5);
        dot6 = findViewById(R.id.et_pwd_6);
        lineViews = new ArrayList<>();
        lineViews.add(findViewById(R.id.pwd_line1));
        lineViews.add(findViewById(R.id.pwd_line2));
        lineViews.add(findViewById(R.id.pwd_line3));
        lineViews.add(findViewById(R.id.pwd_line4));
        lineViews.add(findViewById(R.id.pwd_line5));
        getForgetPwdView().setOnClickListener(v -> goForgetPassword(v));
    }


    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    public void setMoney(String money) {
        moneyView.setText(money);
    }

    public void clearInput() {
        // Clearing the text runs the watcher, which hides every dot and resets any error style.
        pwdEdit.setText("");
        focusInput();
    }

    public void showError() {
        // The flag lets the watcher undo the style on the next keystroke.
        hasError = true;
        applyErrorStyle();
    }

    private class PasswordWatcher implements TextWatcher {

        private EditText editText;

        public PasswordWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Expects exactly six views. It hides each dot at index length or above; with length 2,
         * dots 3 to 6 become invisible. Lower dots are left as the caller set them.
         */
        void showDots(int length, ImageView... imageViews) {
            // 不能显示的隐藏
            for (int i = 0; i < 6; i++) {
                if (i > length - 1) {
                    imageViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit after an error restores the normal style before the dots update.
            if (hasError) {
                hasError = false;
                applyErrorStyle();
            }
            // Leading and trailing whitespace is trimmed before counting, so spaces at either end
            // are not counted.
            String result = s.toString().trim();
            if (editText.getId() == R.id.et_pwd_real) {
                char[] data = result.toCharArray();
                // Characters past the sixth have no dot and are skipped.
                for (int i = 0; i < data.length; i++) {
                    ImageView imageView = null;
                    if (i == 0) {
                        imageView = dot1;
                    } else if (i == 1) {
                        imageView = dot2;
                    } else if (i == 2) {
                        imageView = dot3;
                    } else if (i == 3) {
                        imageView = dot4;
                    } else if (i == 4) {
                        imageView = dot5;
                    } else if (i == 5) {
                        imageView = dot6;
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                showDots(data.length, dot1, dot2, dot3, dot4, dot5, dot6);
                // Fires only at exactly six characters. Typing the sixth character sends it; a
                // seventh gives length 7 and does not.
                if (data.length == 6 && callback != null) {
                    callback.callback(String.valueOf(data));
                }
            }
        }
    }

    public TextView getForgetPwdView() {
        return findViewById(R.id.tv_forget_pwd);
    }

    private void applyErrorStyle() {
        int color;
        if (hasError) {
            findViewById(R.id.ll_pwd_border).setBackgroundResource(R.drawable.sharemall_stroke_1dp_c40d00_solid_ff);
            getForgetPwdView().setText(getContext().getString(R.string.sharemall_pay_pwd_error));
            // Error colour as a packed ARGB int, applied to the separator lines and the link text.
            color = -3928832;
        } else {
            findViewById(R.id.ll_pwd_border).setBackgroundResource(R.drawable.sharemall_stroke_1dp_9a9a9a_solid_ff);
            getForgetPwdView().setText(getContext().getString(R.string.sharemall_forget_pay_pwd));
            color = -6645094;
        }
        if (lineViews != null) {
            for (View view : lineViews) {
                view.setBackgroundColor(color);
            }
        }
        // The link text shares the colour of the separator lines.
        getForgetPwdView().setTextColor(color);
    }

    private void goForgetPassword(View v) {
        // The dialog closes before the reset screen starts, so it is not left behind the new
        // activity.
        dismiss();
        IntentUtils.startActivity(getContext(), ForgetPassActivity.class);
    }

    private void focusInput() {
        pwdEdit.requestFocus();
        // Keeps the soft keyboard shown whenever the dialog's window has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            dismiss();
        }
    }
}
