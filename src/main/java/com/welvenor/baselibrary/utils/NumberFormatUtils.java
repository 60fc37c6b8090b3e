package com.welvenor.baselibrary.utils;

/**
 * Amounts and counts as text; withSymbol puts the currency symbol before an amount.
 */
public class NumberFormatUtils {

    public static String formatMoney(String value, boolean withSymbol) {
        return MoneyUtils.formatMoney(value, withSymbol);
    }

    public static String formatAmount(String value, boolean withSymbol) {
        return MoneyUtils.formatMoney(value, withSymbol);
    }

    /**
     * A count without trailing zeros ("2.50" gives "2.5", "3.0" gives "3"), after the currency
     * symbol when withSymbol is set.
     */
    public static String formatNumber(String value, boolean withSymbol) {
        String number = ListUtils.formatNum(value);
        return withSymbol ? MoneyUtils.SYMBOL + number : number;
    }
}
