package com.welvenor.sharemall.data.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The formats the entities' computed getters share. The server sends amounts and counts as
 * strings and times as "yyyy-MM-dd HH:mm:ss".
 */
public final class DataFormat {

    static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DataFormat() {
    }

    /**
     * An amount with two decimals, e.g. "12.5" gives "12.50"; empty or unreadable text counts as 0.
     */
    public static String twoDecimals(String amount) {
        return toAmount(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount with two decimals after the currency sign, e.g. "12.5" gives "¥12.50".
     */
    public static String yuan(String amount) {
        return "¥" + twoDecimals(amount);
    }

    /**
     * A count as shown beside goods: as it is below ten thousand, else in units of ten thousand
     * with one decimal, e.g. "12345" gives "1.2万".
     */
    public static String count(String count) {
        BigDecimal value = toAmount(count);
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).toPlainString() + "万";
    }

    /**
     * A server time in milliseconds; 0 when the text is empty or not a time.
     */
    public static long toMillis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * A server time in another pattern; text that is not a time is returned as it is, null as "".
     */
    public static String formatTime(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds as a server time.
     */
    public static String formatMillis(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static BigDecimal toAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
