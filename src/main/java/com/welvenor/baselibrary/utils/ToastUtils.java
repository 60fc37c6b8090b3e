/*
 * Every variant funnels into show(String), which drops null or empty text; resource ids are first
 * turned into text through the application context, so they pass that same check.
 */
package com.welvenor.baselibrary.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * Short toasts on the application context; an empty text shows nothing.
 */
public class ToastUtils {

    public static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The application context lets a toast show without an activity at hand; the duration
            // is always short.
            Toast.makeText(MApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void show(int resId) {
        show(MApplication.getAppContext().getString(resId));
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}
