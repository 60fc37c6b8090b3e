package com.welvenor.baselibrary.utils;

import android.text.TextUtils;

/**
 * Prices as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class FormatUtils {

    public static String formatDouble(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatMoney(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatDecimal(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatPrice(double value) {
        return MoneyUtils.format(value);
    }

    /**
     * The price text, or the default when it is empty.
     */
    public static String formatPrice(String defaultValue, String price) {
        return TextUtils.isEmpty(price) ? defaultValue : price;
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }
}
