/*
 * Follows a new start from the splash screen to Main. The splash is given 1.2 seconds of looper
 * time, then hands over to the login home, which shows WeChat login and the agreement link. Phone
 * login there requests an SMS code that the server stores, types it in, and enables confirm only
 * once the agreement box is ticked. Confirming opens Main and leaves in TokenCache the same token
 * the server holds for the user.
 */
package com.welvenor.sharemall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.SplashActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** From the start: splash, login home, phone login with an SMS code, Main. */
@RunWith(RobolectricTestRunner.class)
public class LoginFromStartTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void aNewStartLogsInWithPhoneAndCode() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1.2 seconds of virtual time, so work the splash posts within
        // that delay runs before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        LoginHomeActivity home = ShopTestSupport.next(splash);
        ShopTestSupport.assertShown(home.findViewById(R.id.tv_login_wechat));
        ShopTestSupport.assertShown(home.findViewById(R.id.tv_agreement));
        ShopTestSupport.tap(home.findViewById(R.id.tv_login_phone));

        LoginPhoneActivity phone = ShopTestSupport.next(home);
        ShopTestSupport.assertShown(phone.findViewById(R.id.tv_login_wechat));
        TextView number = phone.findViewById(R.id.et_phone);
        ShopTestSupport.assertShown(number);
        number.setText(ShopTestSupport.SEED_PHONE);
        ShopTestSupport.tap(phone.findViewById(R.id.tv_get_code));
        // The code exists only once the request has reached the server, so the test waits for it
        // before typing it in.
        assertTrue(ShopTestSupport.idleUntil(() -> ShopServer.store().smsCode(ShopTestSupport.SEED_PHONE) != null));
        TextView code = phone.findViewById(R.id.et_code);
        ShopTestSupport.assertShown(code);
        code.setText(ShopServer.store().smsCode(ShopTestSupport.SEED_PHONE));
        // With phone and code filled in, confirm still stays disabled until the agreement box is
        // ticked.
        assertFalse(phone.findViewById(R.id.tv_confirm).isEnabled());
        ShopTestSupport.tap(phone.findViewById(R.id.cb_agreement));
        assertTrue(phone.findViewById(R.id.tv_confirm).isEnabled());
        ShopTestSupport.tap(phone.findViewById(R.id.tv_confirm));

        // Login replies come back asynchronously, so the test waits until an activity has been
        // started before taking it.
        ShopTestSupport.idleUntil(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Activity main = ShopTestSupport.next(phone);
        assertEquals(MainActivity.class, main.getClass());
        // The cached token must equal the one the server issued, which shows the login reply was
        // stored.
        assertEquals(ShopServer.store().user().getAsJsonObject("token").get("token").getAsString(),
                TokenCache.get().getToken());
    }
}
