/*
 * Covers the two screens after a WeChat sign-up. setUp registers a new WeChat account through the
 * account API and caches the reply, as the login screen does, so both screens start from an
 * account without a bound phone. Binding a phone with the server's SMS code leads to the
 * invitation screen and marks the phone as bound. A wrong invitation code only raises a toast; a
 * known code enters Main, records the inviter on the user and finishes the screen.
 */
package com.welvenor.sharemall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A WeChat sign-up binds a phone, then enters an invitation code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneAndInvitationTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // What BaseLoginActivity.registerWechat caches for a new WeChat account.
        CacheManager.save(ApiClient.create(AccountApi.class).register(null, null, null, null, null,
                "open-new", "union-new", "register_wechat").blockingFirst().getData());
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * The toast is cleared first, so only a toast from this click ends the wait. The helper
     * returns the started intent, or null when the click only raised a toast.
     */
    private static Intent tap(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        ShopTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bindPhoneLeadsToTheInvitationCode() {
        Activity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        String phone = "13900000007";
        ((TextView) activity.findViewById(R.id.et_mobile)).setText(phone);
        // Requesting a code makes the server store one for this phone, which the next step types
        // in.
        tap(activity, R.id.tv_get_code);
        ((TextView) activity.findViewById(R.id.et_code)).setText(ShopServer.store().smsCode(phone));
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is checked first; confirming returns the intent of the screen it
        // opens.
        Intent next = tap(activity, R.id.tv_confirm);
        assertEquals(FillInvitationCodeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = ShopServer.store().user();
        assertEquals(phone, user.get("phone").getAsString());
        // The server's user record shows the binding: the phone is saved and is_bind_phone is 1.
        assertEquals(1, user.get("is_bind_phone").getAsInt());
    }

    @Test
    public void invitationCodeShowsTheTipAndEntersMain() {
        Activity activity = Robolectric.buildActivity(FillInvitationCodeActivity.class).setup().get();
        TextView tips = (TextView) activity.findViewById(R.id.tv_tips);
        // The tip is loaded, so the test waits for its text before comparing it in full.
        ShopTestSupport.idleUntil(() -> tips.getText().toString().startsWith("Enter the code"));
        assertEquals("Enter the code of the member who invited you.", tips.getText().toString());

        TextView code = (TextView) activity.findViewById(R.id.et_invitation_code);
        code.setText("NOPE");
        // A wrong code starts no activity; the helper returns null and only the toast is checked.
        tap(activity, R.id.tv_confirm);
        assertEquals("Wrong invitation code", ShadowToast.getTextOfLatestToast());
        code.setText("LINA01");
        assertEquals(MainActivity.class.getName(), tap(activity, R.id.tv_confirm).getComponent().getClassName());
        // The accepted code sets the user's up_uid to "10001", the member the code belongs to.
        assertEquals("10001", ShopServer.store().user().get("up_uid").getAsString());
        assertTrue(activity.isFinishing());
    }
}
