/*
 * Calls checkLogin on the test application twice: first with a non-empty token cached, then with
 * an empty one. A listener records each callback together with the login value cached at that
 * moment. onLogout still sees the cached phone while toLogin sees null, which shows the caches are
 * cleared between the two callbacks.
 */
package com.welvenor.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.LoginInfo;
import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.baselibrary.data.entity.TokenEntity;
import com.welvenor.baselibrary.data.listener.LoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** checkLogin: a token keeps the user in; an empty one logs out, clears the caches and tells the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MApplicationLogoutTest {

    @Test
    public void checkLoginLogsOutWithoutToken() {
        MApplication app = MApplication.getInstance();
        List<String> calls = new ArrayList<>();
        app.loginListener = new LoginListener() {
            @Override
            public void onLogout() {
                // At the start the login data is still cached.
                calls.add("onLogout:" + LoginCache.getLoginInfo().getLogin());
            }

            @Override
            public void toLogin() {
                calls.add("toLogin:" + LoginCache.getLoginInfo().getLogin());
            }
        };
        TokenEntity token = new TokenEntity();
        token.setToken("t1");
        TokenCache.save(token);
        LoginCache.save(new LoginInfo("13800000000", null));
        // A cached PlatformEntity shows that logout empties CacheManager as well as the login and
        // token caches.
        PlatformEntity cached = new PlatformEntity();
        cached.setLiemi_intel_tel("400");
        CacheManager.save(cached);

        assertTrue(app.checkLogin());
        assertTrue(calls.isEmpty());

        // The same token object is saved again with an empty string, not null, and that alone
        // makes checkLogin return false.
        token.setToken("");
        TokenCache.save(token);
        assertFalse(app.checkLogin());
        assertEquals("[onLogout:13800000000, toLogin:null]", calls.toString());
        // After logout, TokenCache.get and LoginCache.getLoginInfo still return objects whose
        // fields are null. Only the CacheManager lookup itself returns null.
        assertNull(TokenCache.get().getToken());
        assertNull(LoginCache.getLoginInfo().getLogin());
        assertNull(CacheManager.get(PlatformEntity.class));
    }
}
