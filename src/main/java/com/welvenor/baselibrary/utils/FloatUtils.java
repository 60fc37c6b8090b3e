package com.welvenor.baselibrary.utils;

/**
 * Amounts as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class FloatUtils {

    public static String format(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatDouble(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatMoney(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatMoney(String value) {
        return MoneyUtils.format(value);
    }

    public static String formatPrice(String value) {
        return MoneyUtils.format(value);
    }
}
