package com.welvenor.baselibrary.data.cache;

import com.google.gson.Gson;
import com.welvenor.baselibrary.data.entity.LoginInfo;

/**
 * The account last used to log in, kept in the app's SharedPreferences. {@link #getLoginInfo()}
 * gives an empty one when none is saved.
 */
public class LoginCache {

    private static final String NAME = "baselib_login";
    private static final String KEY = "login_info";

    public static void save(LoginInfo info) {
        SharedPrefUtils.prefs(NAME).edit().putString(KEY, new Gson().toJson(info)).apply();
    }

    public static LoginInfo getLoginInfo() {
        String json = SharedPrefUtils.prefs(NAME).getString(KEY, null);
        return json == null ? new LoginInfo() : new Gson().fromJson(json, LoginInfo.class);
    }

    public static void clear() {
        SharedPrefUtils.prefs(NAME).edit().clear().apply();
    }
}
