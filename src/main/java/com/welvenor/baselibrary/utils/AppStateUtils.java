package com.welvenor.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * The app's switches (theme, guides shown...), kept in the app's SharedPreferences.
 */
public class AppStateUtils {

    private static final String NAME = "baselib_app_state";

    /** The switch that lets a login run its follow-up work (see {@link #isEnabled()}). */
    public static final String KEY_ENABLED = "enabled";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Whether the app state is enabled: on unless {@link #KEY_ENABLED} was switched off.
     */
    public static boolean isEnabled() {
        return get(MApplication.getAppContext(), KEY_ENABLED, true);
    }
}
