/*
 * Drives the phone login screen under Robolectric against the stub shop server, which is started
 * before each test and stopped after it. requestCode types a phone number, taps the get-code
 * button and waits for the toast that answers it. login types a code, taps confirm and returns the
 * next started activity, or null when only a toast came back. The tests read the SMS code the stub
 * issued from ShopServer.store(), so a code must be requested before a login can succeed.
 */
package com.welvenor.sharemall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and SMS code, then go where the account's state says. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {

    private LoginPhoneActivity activity;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void requestCode(String phone) {
        text(R.id.et_phone).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        // The toast is the sign that the server answered; clearing it afterwards leaves later
        // waits to see only newer toasts.
        ShopTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        ShadowToast.reset();
    }

    private Intent login(String code) {
        text(R.id.et_code).setText(code);
        // Cleared before the tap so the wait below stops on this attempt's toast rather than an
        // older one.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_confirm).performClick();
        ShopTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        // getNextStartedActivity also consumes the intent, so each login call sees only what its
        // own tap started; null means the code was refused.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void seedUserWithTheRightCodeEntersMain() {
        requestCode(ShopTestSupport.SEED_PHONE);
        text(R.id.et_code).setText("1");
        // Confirm stays disabled until the agreement box is ticked, even with a code typed.
        assertFalse(activity.findViewById(R.id.tv_confirm).isEnabled());
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        assertTrue(activity.findViewById(R.id.tv_confirm).isEnabled());

        // "000000x" cannot match the issued code, so no screen starts, no token is cached and the
        // wrong-code toast shows.
        assertNull(login("000000x"));
        assertNull(TokenCache.get().getToken());
        assertEquals("Wrong SMS code", ShadowToast.getTextOfLatestToast());

        Intent main = login(ShopServer.store().smsCode(ShopTestSupport.SEED_PHONE));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ShopServer.store().user().getAsJsonObject("token").get("token").getAsString(),
                TokenCache.get().getToken());
        // Logging in the seed account finishes the login screen, while the new-phone case below
        // leaves it open.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPhoneIsAskedForAnInvitationCode() {
        requestCode("13900000009");
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        Intent next = login(ShopServer.store().smsCode("13900000009"));
        assertEquals(FillInvitationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
