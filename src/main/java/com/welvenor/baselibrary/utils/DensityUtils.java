package com.welvenor.baselibrary.utils;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
