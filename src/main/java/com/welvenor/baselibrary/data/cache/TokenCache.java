/*
 * Keeps the token in a static field after the first read; save, get and clear synchronize on the
 * class, so the field and the file change together.
 */
package com.welvenor.baselibrary.data.cache;

import com.google.gson.Gson;
import com.welvenor.baselibrary.data.entity.TokenEntity;

/**
 * The logged-in user's token, kept in the app's SharedPreferences. {@link #get()} gives an empty
 * token when none is saved.
 */
public class TokenCache {

    private static final String NAME = "baselib_token";
    private static final String KEY = "token";

    private static TokenEntity token;

    public static synchronized void save(TokenEntity entity) {
        token = entity;
        // Saving null passes null to putString, which removes the key; the next get then finds
        // nothing and builds an empty token.
        SharedPrefUtils.prefs(NAME).edit().putString(KEY, entity == null ? null : new Gson().toJson(entity)).apply();
    }

    public static synchronized TokenEntity get() {
        if (token == null) {
            String json = SharedPrefUtils.prefs(NAME).getString(KEY, null);
            // The empty TokenEntity is cached as well, so later reads skip the file until save or
            // clear; its null token is what ApiClient treats as not logged in.
            token = json == null ? new TokenEntity() : new Gson().fromJson(json, TokenEntity.class);
        }
        return token;
    }

    public static synchronized void clear() {
        token = null;
        SharedPrefUtils.prefs(NAME).edit().clear().apply();
    }
}
