package com.welvenor.sharemall.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvenor.baselibrary.ui.MApplication;

/**
 * The shop's data about the signed-in user, kept in its own SharedPreferences file as JSON by
 * key. Logging out clears it.
 */
public class LocalCache {

    private static final String NAME = "sharemall_local_cache";

    private static final LocalCache INSTANCE = new LocalCache();

    private final Gson gson = new Gson();

    private LocalCache() {
    }

    public static LocalCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves value under key; null removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    /**
     * The value saved under key, or null when there is none.
     */
    public <T> T get(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Forgets everything, as a logout does.
     */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
