package com.welvenor.baselibrary.utils;

/**
 * Prices as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class DecimalFormatUtils {

    public static String format(double value) {
        return MoneyUtils.format(value);
    }
}
