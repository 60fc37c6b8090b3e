/*
 * Checks which characters of a price the money views shrink with RelativeSizeSpan. Each span's
 * covered text is listed in brackets, so a whole result can be compared as one string.
 */
package com.welvenor.sharemall.widget;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which parts of a price the money views draw small. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTextViewTest {

    /**
     * Casting to Spanned throws if the view kept plain text. The spans come out in the order
     * getSpans gives them, and the result is "" when there are none.
     */
    private static String smallParts(CharSequence text) {
        Spanned spanned = (Spanned) text;
        StringBuilder parts = new StringBuilder();
        for (RelativeSizeSpan span : spanned.getSpans(0, spanned.length(), RelativeSizeSpan.class)) {
            parts.append('[').append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))).append(']');
        }
        return parts.toString();
    }

    @Test
    public void signAndDecimalsAreSmallAndTheUnitViewAddsItsSign() {
        MoneyTextView money = new MoneyTextView(RuntimeEnvironment.getApplication());
        money.setText("¥12.50");
        assertEquals("¥12.50", money.getText().toString());
        // With "¥12.50", the sign and everything from the decimal point on are small, while "12"
        // stays full size.
        assertEquals("[¥][.50]", smallParts(money.getText()));
        money.setText("免费");
        // Text with no price in it gets no small part at all.
        assertEquals("", smallParts(money.getText()));

        MoneyUnitTextView unit = new MoneyUnitTextView(RuntimeEnvironment.getApplication());
        unit.setText("9.9");
        // The unit view puts ¥ in front of a bare number and shrinks only that sign; unlike
        // MoneyTextView, the ".9" keeps full size.
        assertEquals("¥9.9", unit.getText().toString());
        assertEquals("[¥]", smallParts(unit.getText()));
        unit.setText("¥30");
        // A price that already starts with ¥ does not get a second sign.
        assertEquals("¥30", unit.getText().toString());
    }
}
