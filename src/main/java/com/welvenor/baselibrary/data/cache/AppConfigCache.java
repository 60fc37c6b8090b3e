/*
 * Keeps two entities as Gson JSON strings under fixed keys in one preferences file, opened through
 * SharedPrefUtils.prefs with MApplication's context. Setters serialize and apply the write without
 * waiting for it. Getters parse the stored text again on each call, so each read returns a new
 * object, and a change made to it is kept only if it is passed back to a setter.
 */
package com.welvenor.baselibrary.data.cache;

import com.google.gson.Gson;
import com.welvenor.baselibrary.data.entity.AppThemeEntity;
import com.welvenor.baselibrary.data.entity.PlatformEntity;

/**
 * The app's theme and the platform's contacts, kept in the app's SharedPreferences. Each getter
 * gives an empty entity while none is saved.
 */
public class AppConfigCache {

    private static final String NAME = "baselib_app_config";
    private static final String KEY_THEME = "app_theme";
    private static final String KEY_PLATFORM = "platform";

    /**
     * Built eagerly and holds no fields of its own, so getInstance and get return the same object
     * and either can be used.
     */
    private static final AppConfigCache INSTANCE = new AppConfigCache();

    public static AppConfigCache getInstance() {
        return INSTANCE;
    }

    public static AppConfigCache get() {
        return INSTANCE;
    }

    public void setAppTheme(AppThemeEntity theme) {
        put(KEY_THEME, theme);
    }

    public AppThemeEntity getAppTheme() {
        AppThemeEntity theme = read(KEY_THEME, AppThemeEntity.class);
        return theme == null ? new AppThemeEntity() : theme;
    }

    public void setPlatformEntity(PlatformEntity platform) {
        put(KEY_PLATFORM, platform);
    }

    public PlatformEntity getPlatformEntity() {
        PlatformEntity platform = read(KEY_PLATFORM, PlatformEntity.class);
        return platform == null ? new PlatformEntity() : platform;
    }

    private void put(String key, Object value) {
        SharedPrefUtils.prefs(NAME).edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * Gives null when the key was never written, and the public getters then swap in an empty
     * entity. Passing null to a setter stores the JSON text "null", which Gson parses back to
     * null, so the getter also yields an empty entity.
     */
    private <T> T read(String key, Class<T> clazz) {
        String json = SharedPrefUtils.prefs(NAME).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
