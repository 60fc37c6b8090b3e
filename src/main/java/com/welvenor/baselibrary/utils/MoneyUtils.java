package com.welvenor.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as text: two decimals, rounded half up (1.005 gives "1.01"). A text that is not a
 * number counts as 0.
 */
public class MoneyUtils {

    public static final String SYMBOL = "¥";

    public static String format(double value) {
        return format(BigDecimal.valueOf(value));
    }

    public static String format(float value) {
        // Through the float's own decimal text, so 0.1f gives 0.10, not 0.10000000149.
        return format(new BigDecimal(Float.toString(value)));
    }

    public static String format(String value) {
        return format(ListUtils.toBigDecimal(value));
    }

    static String format(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(double value) {
        return format(value);
    }

    /**
     * The amount with two decimals, after the currency symbol when withSymbol is set.
     */
    public static String formatMoney(String value, boolean withSymbol) {
        return withSymbol ? SYMBOL + format(value) : format(value);
    }

    public static String formatAmount(String value) {
        return format(value);
    }
}
