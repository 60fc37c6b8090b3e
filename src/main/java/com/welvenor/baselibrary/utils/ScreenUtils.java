/*
 * Width in pixels of the display, as the system resources report it.
 */
package com.welvenor.baselibrary.utils;

import android.content.res.Resources;

/**
 * The screen's size.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
