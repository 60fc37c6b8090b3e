package com.welvenor.baselibrary.utils;

/**
 * Amounts as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class DoubleUtils {

    public static String format(double value) {
        return MoneyUtils.format(value);
    }
}
