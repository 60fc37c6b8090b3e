package com.welvenor.baselibrary.utils;

/**
 * Order amounts as text with two decimals, rounded half up (see {@link MoneyUtils}).
 */
public class CountUtils {

    public static String formatPrice(String value) {
        return MoneyUtils.format(value);
    }
}
