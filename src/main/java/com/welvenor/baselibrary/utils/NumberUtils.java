package com.welvenor.baselibrary.utils;

/**
 * Numbers and amounts from the server's text.
 */
public class NumberUtils {

    public static double toDouble(String value) {
        return ListUtils.toDouble(value);
    }

    public static String format(double value) {
        return MoneyUtils.format(value);
    }

    /**
     * The amount with two decimals after the currency symbol.
     */
    public static String formatMoney(String value) {
        return MoneyUtils.formatMoney(value, true);
    }
}
