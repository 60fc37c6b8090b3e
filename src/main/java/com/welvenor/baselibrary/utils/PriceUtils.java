package com.welvenor.baselibrary.utils;

/**
 * Prices as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class PriceUtils {

    public static String formatPrice(double value) {
        return MoneyUtils.format(value);
    }

    public static String formatPrice(String value) {
        return MoneyUtils.format(value);
    }
}
