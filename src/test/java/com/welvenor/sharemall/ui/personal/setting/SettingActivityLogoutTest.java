/*
 * Checks that confirming logout on the settings screen empties the saved token, finishes the
 * screen and starts the login home screen. No stub server runs here, because the token is saved
 * directly so that the screen starts as if a user were logged in.
 */
package com.welvenor.sharemall.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.TokenEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ui.login.LoginHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings clears the token and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityLogoutTest {

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        TokenEntity token = new TokenEntity();
        token.setToken("t1");
        token.setUid("10001");
        // The token goes into the cache before the activity is built, so the settings screen
        // starts from a logged-in state.
        TokenCache.save(token);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.tv_exit_login).performClick();
        // Logout first asks for confirmation in a dialog, and the confirm button in the newest
        // dialog is what carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertNull(TokenCache.get().getToken());
        assertTrue(screen.isFinishing());
        // The test looks for the login screen's start on the application's shadow, which is where
        // it expects the start to be recorded.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LoginHomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
