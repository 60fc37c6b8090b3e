/*
 * Answers emptiness for texts and collections, and checks a text against fixed digit patterns.
 * Server numbers are read through one lenient parser, toBigDecimal, which MoneyUtils also uses.
 * The formatNum family ends in plain, so these rules stay in one place.
 */
package com.welvenor.baselibrary.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Emptiness checks, and numbers read from the server's text: a null or a text that is not a
 * number counts as 0.
 */
public class ListUtils {

    /**
     * PHONE is matched without trimming, so a leading space fails it, while NUMERIC, BANK_CARD and
     * ID_CARD are matched on the trimmed text.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * NUMERIC needs digits on both sides of a point and allows only a leading minus: "-3.5"
     * passes, while "+3", ".5" and "1." fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+(\\.\\d+)?$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{15,19}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyText(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(CharSequence text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text.trim()).matches();
    }

    /**
     * 15 to 19 digits.
     */
    public static boolean isBankCardNo(String text) {
        return text != null && BANK_CARD.matcher(text.trim()).matches();
    }

    /**
     * 15 digits, or 17 digits and a digit or X.
     */
    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text.trim()).matches();
    }

    static BigDecimal toBigDecimal(String text) {
        if (text == null) {
            return BigDecimal.ZERO;
        }
        try {
            // Blank text trims to "" and throws like any other non-number, so both give zero; "
            // 2.5 " reads as 2.5, and "1e3" is accepted here although isNumeric rejects it.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static double toDouble(String text) {
        return toBigDecimal(text).doubleValue();
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    public static float toFloat(String text) {
        return toBigDecimal(text).floatValue();
    }

    public static float toDecimal(String text) {
        return toFloat(text);
    }

    public static float toNumber(String text) {
        return toFloat(text);
    }

    /**
     * The whole part of the number ("2.9" gives 2).
     */
    public static int toInt(String text) {
        // intValue drops the fraction toward zero, so "-2.9" gives -2; beyond the int range only
        // the low 32 bits are kept.
        return toBigDecimal(text).intValue();
    }

    /**
     * A number's whole part, or the number in its text.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Any other object is read from its toString, so an object whose text is not a number
        // gives 0.
        return toInt(value == null ? null : value.toString());
    }

    public static int parseInt(Object value) {
        return toInt(value);
    }

    /**
     * The number without trailing zeros: "2.50" gives "2.5", "3.0" gives "3".
     */
    public static String formatNum(String text) {
        return plain(toBigDecimal(text));
    }

    public static String formatNumber(String text) {
        return formatNum(text);
    }

    public static String formatNumber(double value) {
        return plain(BigDecimal.valueOf(value));
    }

    public static String formatFloat(float value) {
        return plain(new BigDecimal(Float.toString(value)));
    }

    private static String plain(BigDecimal value) {
        // toPlainString writes the "1E+2" that stripTrailingZeros makes of 100 as "100"; zero is
        // answered directly, so any zero such as "0.00" gives "0".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
