package com.welvenor.baselibrary.utils;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * The app's resources, read without a screen at hand.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return MApplication.getAppContext().getString(resId);
    }
}
