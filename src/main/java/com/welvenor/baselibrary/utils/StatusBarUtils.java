package com.welvenor.baselibrary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The status bar's text colour: dark text on a light bar, or light text.
 */
public class StatusBarUtils {

    /**
     * Dark status bar text (for a light bar) when light is set, light text otherwise (API 23 up).
     */
    public static void setLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setDarkText(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }
}
