package com.welvenor.sharemall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.stubs.server.ShopServer;

import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the stand-in shop server, a bounded wait for the app's
 * io → main answers, and a login as the seed user through the app's own API and caches.
 */
public final class ShopTestSupport {

    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "123456";

    private ShopTestSupport() {
    }

    /**
     * Starts the server from its seed data, logged out: the app's caches keep their entities in
     * static fields, which outlive one test in Robolectric's sandbox.
     */
    public static void startServer() {
        ShopServer.start();
        LoginCache.clear();
        TokenCache.clear();
        CacheManager.clear();
    }

    public static void stopServer() {
        ShopServer.stop();
    }

    /** Runs the main looper until the condition holds, for at most 5 s; says whether it held. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Logs in as the seed user with an SMS code, as the phone login screen does, and saves the
     * token and user as the login does (BaseLoginActivity.saveLoginInfo).
     */
    public static ShareMallUserInfoEntity loginAsSeedUser() {
        AccountApi api = ApiClient.create(AccountApi.class);
        api.sendSmsCode(SEED_PHONE, null, null, "login").blockingFirst();
        String code = ShopServer.store().smsCode(SEED_PHONE);
        BaseData<ShareMallUserInfoEntity> answer =
                api.login(null, null, SEED_PHONE, code, null, null, "login_code").blockingFirst();
        if (answer.getErrcode() != 0) {
            throw new IllegalStateException("Seed login refused: " + answer.getErrmsg());
        }
        ShareMallUserInfoEntity user = answer.getData();
        TokenCache.save(user.getToken());
        CacheManager.save(user);
        return user;
    }
}
