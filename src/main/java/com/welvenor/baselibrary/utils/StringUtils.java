/*
 * Thin forwards: emptiness through TextUtils, lenient number reading through ListUtils (unreadable
 * text gives 0), and string resources through the application context.
 */
package com.welvenor.baselibrary.utils;

import android.text.TextUtils;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * Text helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static double toDouble(String text) {
        return ListUtils.toDouble(text);
    }

    public static String valueOf(int value) {
        return String.valueOf(value);
    }

    public static String getString(int resId) {
        return MApplication.getAppContext().getString(resId);
    }
}
