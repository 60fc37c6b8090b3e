/*
 * Runs a countdown on a TextView used as a verification-code button. While it ticks, the view is
 * disabled and shows the remaining seconds before a reacquire label; when it finishes, the view is
 * re-enabled with the get-code label.
 */
package com.welvenor.sharemall.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;

    public VerifyCodeTimer(TextView textView) {
        // The default is 60 seconds with a one-second tick.
        this(textView, 60000l, 1000l);
    }

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows as 59.
        textView.setText(millisUntilFinished / 1000 + textView.getContext().getString(R.string.sharemall_reacquire_verification_code));
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.sharemall_get_verification_code);
        textView.setEnabled(true);
    }
}
