package com.welvenor.baselibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", local time) and as the screens show
 * them. A text that cannot be read gives 0 (or null for a Date).
 */
public class DateUtils {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /**
     * Now, as the server writes a time.
     */
    public static String getCurrentTime() {
        return format(new Date(), PATTERN);
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    /**
     * Milliseconds of a time written "yyyy-MM-dd HH:mm:ss" (or only "yyyy-MM-dd"), 0 when it
     * cannot be read.
     */
    public static long toMillis(String time) {
        Date date = parse(time, PATTERN);
        if (date == null) {
            date = parse(time, DAY_PATTERN);
        }
        return date == null ? 0 : date.getTime();
    }

    public static long parseTime(String time) {
        return toMillis(time);
    }

    public static long toTimestamp(String time) {
        return toMillis(time);
    }

    public static long parseToMillis(String time) {
        return toMillis(time);
    }

    public static long toTimeMillis(String time) {
        return toMillis(time);
    }

    /**
     * The start (00:00:00) of the day of this time, written as the server writes a time.
     */
    public static String getDayStart(String time) {
        long millis = toMillis(time);
        return format(parse(format(new Date(millis), DAY_PATTERN), DAY_PATTERN), PATTERN);
    }

    public static String toDateString(String time) {
        return getDayStart(time);
    }

    /**
     * A time for display: a Unix time in seconds is written "yyyy-MM-dd HH:mm:ss", any other text
     * is shown as it is.
     */
    public static String formatTime(String time) {
        if (time != null && time.matches("\\d{9,11}")) {
            return format(new Date(Long.parseLong(time) * 1000L), PATTERN);
        }
        return time;
    }
}
