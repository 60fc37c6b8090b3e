package com.welvenor.sharemall.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;

/**
 * An amount with its currency unit: a bare number gets the "¥" sign in front, and the sign is
 * drawn smaller than the amount, which keeps its decimals at full size ("9.9" reads "¥9.9").
 */
public class MoneyUnitTextView extends MoneyTextView {

    static final String UNIT = "¥";

    public MoneyUnitTextView(Context context) {
        super(context);
    }

    public MoneyUnitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence format(CharSequence text) {
        int firstDigit = firstDigit(text);
        if (firstDigit < 0) {
            return text;
        }
        if (firstDigit == 0) {
            text = UNIT + text;
            firstDigit += UNIT.length();
        }
        SpannableString spannable = new SpannableString(text);
        shrink(spannable, 0, firstDigit);
        return spannable;
    }
}
