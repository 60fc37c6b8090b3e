/*
 * Stores single typed values in one preferences file and gives the package's other caches their
 * own files through the package-private prefs method. put chooses the editor call from the value's
 * runtime class. get chooses the getter from the default's class, so read a value with a default
 * of the same boxed type it was written with.
 */
package com.welvenor.baselibrary.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvenor.baselibrary.ui.MApplication;

/**
 * Single values kept in the app's SharedPreferences: a value is read back as the type of the
 * default given to {@link #get}.
 */
public class SharedPrefUtils {

    private static final String NAME = "baselib_pref";

    /**
     * Opens the named file on every call; Context.MODE_PRIVATE keeps it readable only by this app.
     */
    static SharedPreferences prefs(String name) {
        return MApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs(NAME).edit();
        // A null value fails every instanceof test and removes the key here, instead of reaching
        // the last branch, which would call toString on it.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Strings, Doubles and any other objects are stored as their text, e.g. put("k", 2.5)
            // stores "2.5", and get then returns it only as that String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs(NAME);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A key written as an int but read with a String default makes SharedPreferences throw
        // ClassCastException, so the default's type must match the stored one.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
