/*
 * Application base that registers itself as a static singleton when constructed, sets up the
 * activity stack and the Mob and Bugly SDKs in onCreate, and handles login checks and logout.
 * getInstance and getAppContext throw IllegalStateException if called before the application
 * object exists. Logout clears the login, token and other caches between optional start and finish
 * callbacks on loginListener.
 */
package com.welvenor.baselibrary.ui;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.listener.LoginListener;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.tencent.bugly.Bugly;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class MApplication extends Application {

    public LoginListener loginListener;

    public ActivityStack appHelper;

    private static MApplication instance;

    public static MApplication getInstance() {
        if (instance == null) throw new IllegalStateException();
        return instance;
    }

    public static Context getAppContext() {
        if (instance == null) throw new IllegalStateException();
        return instance.getApplicationContext();
    }

    public MApplication() {
        // Set in the constructor, before onCreate, so getInstance works from the moment the
        // framework creates this object.
        instance = this;
    }

    /**
     * Makes a PackageParser$Package constructor accessible, then sets the mHiddenApiWarningShown
     * flag to true on the current ActivityThread. Each step catches and prints its own exception,
     * so a failure in the first step still lets the second run.
     */
    private void disableHiddenApiWarning() {
        try {
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // 获取主线程对象
            Object activityThread = currentActivityThread.invoke(null);
            // 禁用
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract String getBuglyAppId();

    @Override
    public void onCreate() {
        super.onCreate();
        appHelper = ActivityStack.getInstance();
        appHelper.init(this);

        // Runs only above API 27, the levels where hidden API restrictions apply.
        if (Build.VERSION.SDK_INT > 27) {
            disableHiddenApiWarning();
        }
        MobSDK.init(this);
        Bugly.init(getApplicationContext(), getBuglyAppId(), true);
    }

    public boolean checkLogin() {
        String token = TokenCache.get().getToken();
        if (TextUtils.isEmpty(token)) {
            // A null or empty token counts as logged out and triggers a full logout, callbacks
            // included.
            logout();
            return false;
        }
        return true;
    }

    public void logout() {
        if (loginListener != null) {
            loginListener.onLogoutStart();
        }
        LoginCache.clear();          //清空用户基础信息缓存
        TokenCache.clear();          //清空token缓存
        CacheManager.clear();        //清空其他部分缓存
        if (loginListener != null) {
            loginListener.onLogoutFinish();
        }
    }
}
