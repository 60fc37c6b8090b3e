package com.welvenor.baselibrary.data.cache;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Entities kept by their class (the logged-in user's info...), in the app's SharedPreferences. A
 * read gives the same instance until the next save or clear, so a change made to it is seen by
 * later reads.
 */
public class CacheManager {

    private static final String NAME = "baselib_cache";

    private static final Map<Class<?>, Object> entities = new HashMap<>();

    public static synchronized void save(Object entity) {
        if (entity == null) {
            return;
        }
        entities.put(entity.getClass(), entity);
        SharedPrefUtils.prefs(NAME).edit().putString(entity.getClass().getName(), new Gson().toJson(entity)).apply();
    }

    public static void put(Object entity) {
        save(entity);
    }

    public static void saveUserInfo(Object entity) {
        save(entity);
    }

    /**
     * The saved entity of this class, or null when none is saved.
     */
    public static synchronized <T> T get(Class<T> clazz) {
        Object entity = entities.get(clazz);
        if (entity == null) {
            String json = SharedPrefUtils.prefs(NAME).getString(clazz.getName(), null);
            if (json != null) {
                entity = new Gson().fromJson(json, clazz);
                entities.put(clazz, entity);
            }
        }
        return clazz.cast(entity);
    }

    public static <T> T getEntity(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T getUserEntity(Class<T> clazz) {
        return get(clazz);
    }

    /**
     * The saved user info, or an empty one while nobody has logged in (the application reads its
     * uid at every start).
     */
    public static <T> T getUserInfo(Class<T> clazz) {
        T entity = get(clazz);
        return entity != null ? entity : new Gson().fromJson("{}", clazz);
    }

    public static synchronized void clear() {
        entities.clear();
        SharedPrefUtils.prefs(NAME).edit().clear().apply();
    }
}
