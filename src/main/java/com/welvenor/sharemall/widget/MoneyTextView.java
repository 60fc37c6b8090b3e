package com.welvenor.sharemall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * A price: the currency sign before the amount and the decimals after the point are drawn smaller
 * than the whole units, so "¥12.50" reads as a small "¥", a large "12" and a small ".50".
 */
public class MoneyTextView extends AppCompatTextView {

    /** Size of the sign and the decimals relative to the whole units. */
    static final float SMALL_PART_SCALE = 0.7f;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(format(text), BufferType.SPANNABLE);
    }

    /**
     * Text without a digit is shown as it is.
     */
    protected CharSequence format(CharSequence text) {
        int firstDigit = firstDigit(text);
        if (firstDigit < 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        shrink(spannable, 0, firstDigit);
        int point = text.toString().indexOf('.', firstDigit);
        if (point >= 0) {
            shrink(spannable, point, text.length());
        }
        return spannable;
    }

    static int firstDigit(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    static void shrink(SpannableString spannable, int start, int end) {
        if (start < end) {
            spannable.setSpan(new RelativeSizeSpan(SMALL_PART_SCALE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
