/*
 * Sends every message to the debug log under the fixed TAG or a caller's tag; all the named
 * variants end in d.
 */
package com.welvenor.baselibrary.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag, or a given one.
 */
public class LogUtils {

    private static final String TAG = "ShareMall";

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        d(TAG, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void debug(String message) {
        d(TAG, message);
    }

    public static void print(String message) {
        d(TAG, message);
    }

    public static void printWithTag(String tag, String message) {
        d(tag, message);
    }
}
