package com.welvenor.sharemall.util;

import android.text.TextUtils;

import com.tencent.android.tpush.XGPushManager;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.ui.MApplication;

/**
 * Work done for the signed-in user: the push account is bound as "liemi_" plus the uid, the
 * account that MyApplication unbinds on logout.
 */
public class LoginUtils {

    private static final String PUSH_ACCOUNT_PREFIX = "liemi_";

    /**
     * Binds the push account of the cached user; nothing when no user is signed in.
     */
    public static void init() {
        String uid = TokenCache.get().getUid();
        if (!TextUtils.isEmpty(uid)) {
            XGPushManager.bindAccount(MApplication.getAppContext(), PUSH_ACCOUNT_PREFIX + uid);
        }
    }

    /**
     * Called once a login has saved the new user's token.
     */
    public static void onLoginSuccess() {
        init();
    }
}
