/*
 * Checks the login home's entries. The agreement link opens a type 3 web view titled "User
 * agreement", and the phone entry opens phone login. WeChat login raises a toast when no client is
 * installed, registers a new account and goes on to phone binding, and enters Main for an account
 * the server knows. A WeChat client is installed through ShareSDK for each case and removed in
 * tearDown.
 */
package com.welvenor.sharemall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login home's agreement and phone entries, and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeActivityTest {

    private LoginHomeActivity activity;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // Each test gets a freshly built login home, after the server is running.
        activity = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The installed WeChat client is removed so that later tests start without one.
        ShareSDK.uninstallWechatClient();
        ShopTestSupport.stopServer();
    }

    /**
     * The toast is cleared before the click so the wait ends on this click's result; the return is
     * null when only a toast appeared.
     */
    private Intent tap(int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        ShopTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreementAndPhoneEntries() {
        Intent web = tap(R.id.tv_agreement);
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("User agreement", web.getStringExtra("webview_title"));
        assertEquals(3, web.getIntExtra("webview_type", 0));
        assertEquals(LoginPhoneActivity.class.getName(), tap(R.id.tv_login_phone).getComponent().getClassName());
    }

    @Test
    public void wechatLoginRegistersNewAccountsAndEntersKnownOnes() {
        // With no WeChat client installed, login starts nothing and shows the no-client message.
        tap(R.id.tv_login_wechat);
        assertEquals(activity.getString(R.string.sharemall_login_no_wechat_client), ShadowToast.getTextOfLatestToast());

        ShareSDK.installWechatClient("open-new", "union-new", "Wei", "http://127.0.0.1/a.png");
        // Ids the server does not know register a new user with the client's nickname and an
        // unbound phone, so the next screen is phone binding.
        assertEquals(BindPhoneActivity.class.getName(), tap(R.id.tv_login_wechat).getComponent().getClassName());
        JsonObject user = ShopServer.store().user();
        assertEquals("Wei", user.get("nickname").getAsString());
        assertEquals(0, user.get("is_bind_phone").getAsInt());

        ShareSDK.installWechatClient("open-10001", "union-10001", "Lina", null);
        // Ids of an existing account skip registration and open Main with that account's token
        // cached.
        assertEquals(MainActivity.class.getName(), tap(R.id.tv_login_wechat).getComponent().getClassName());
        assertEquals(ShopServer.store().user().getAsJsonObject("token").get("token").getAsString(),
                TokenCache.get().getToken());
    }
}
