/*
 * Builds SplashActivity under three conditions, advances the main looper by 1200 ms, then checks
 * what it started and that it is finishing. With a login token it starts Main. Launched with
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, it finishes without starting anything. With a phone but no
 * token, it clears the cached login and starts the login home in a new, cleared task.
 */
package com.welvenor.sharemall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.entity.LoginInfo;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.login.LoginHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The splash enters Main with a token, else clears the caches and asks for login; brought to the
 * front over the open app, it only closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void withATokenOpensMain() {
        ShopTestSupport.loginAsSeedUser();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock runs what the splash posted within 1200 ms; the splash's
        // decision has to fall inside that window or the asserts fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void broughtToFrontClosesWithoutOpeningMainAgain() {
        ShopTestSupport.loginAsSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutATokenClearsAndOpensLogin() {
        // The phone is kept but the token is null, so the no-token branch runs while a login
        // record still exists, and the clearing can be checked.
        LoginCache.save(new LoginInfo(ShopTestSupport.SEED_PHONE, null));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(splash.isFinishing());
        assertTrue(TextUtils.isEmpty(LoginCache.getLoginInfo().getLogin()));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
