/*
 * Tests the two pay password screens against the stub server: ForgetPassActivity reached from the
 * profile, and SetPayPasswordActivity built directly after logging in as the seed user. Each step
 * taps a button and reads the toast it raises through toastAfterTap. Each test then checks the
 * hash stored on the server user through payPassword. A mismatched or too-short password is
 * refused with a toast. A valid one is stored as NEW_PASSWORD_SENT and finishes the screen.
 */
package com.welvenor.sharemall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.personal.userinfo.UserInfoActivity;
import com.welvenor.sharemall.ui.personal.userinfo.UserInfoActivityTest;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset the pay password with an SMS code from the profile, set a first one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    // MD5 of "654321", upper case, as the screens send it.
    private static final String NEW_PASSWORD_SENT = "C39338CCFD28D5E87D0ECAD3EB584A0B";

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private static String toastAfterTap(Activity activity, int id) {
        // Reset first so the wait ends on the toast this tap raises, not on one left from an
        // earlier step.
        ShadowToast.reset();
        ShopTestSupport.tap(activity.findViewById(id));
        ShopTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String payPassword() {
        // Reads the value the server stored, so the assertions check what the screen sent rather
        // than what it shows.
        return ShopServer.store().user().getAsJsonObject("secret").get("pay_password").getAsString();
    }

    @Test
    public void resetWithSmsCodeFromTheProfile() {
        // Mine offers it only to a user with no pay password; the seed user has one.
        UserInfoActivity profile = UserInfoActivityTest.openProfile();
        ShopTestSupport.tap(profile.findViewById(R.id.ll_pay_password));
        // next(profile) gives the screen the tap started; the forget screen opens with the seed
        // phone already filled in.
        ForgetPassActivity activity = ShopTestSupport.next(profile);
        assertEquals(activity.getString(R.string.sharemall_forget_pay_pwd2), activity.getTitleView().getText().toString());
        assertEquals(ShopTestSupport.SEED_PHONE, ((TextView) activity.findViewById(R.id.et_input_phone)).getText().toString());
        // Requesting a code makes the stub issue one, which is then read back from the store and
        // typed in.
        toastAfterTap(activity, R.id.tv_get_code);
        ((TextView) activity.findViewById(R.id.et_input_auth_code)).setText(ShopServer.store().smsCode(ShopTestSupport.SEED_PHONE));
        ((TextView) activity.findViewById(R.id.et_input_new_password)).setText("654321");
        ((TextView) activity.findViewById(R.id.et_input_new_password_again)).setText("654320");
        // "654321" and "654320" differ, so confirm is refused with the mismatch toast and the
        // screen stays open.
        assertEquals(activity.getString(R.string.sharemall_two_inconsistent_passwords), toastAfterTap(activity, R.id.btn_confirm));
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.et_input_new_password_again)).setText("654321");
        assertEquals(activity.getString(R.string.sharemall_restart_pay_pwd_success), toastAfterTap(activity, R.id.btn_confirm));
        assertEquals(NEW_PASSWORD_SENT, payPassword());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setAFirstPasswordOfSixOrMore() {
        ShopTestSupport.loginAsSeedUser();
        Activity activity = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        // The two password fields are reached by position, as the confirm button's siblings at
        // indexes 1 and 2 in its parent.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.bt_confirm).getParent();
        TextView first = (TextView) screen.getChildAt(1);
        TextView second = (TextView) screen.getChildAt(2);
        first.setText("65432");
        second.setText("65432");
        // Five digits trips the minimum-six rule, and nothing is stored on the server.
        assertEquals(activity.getString(R.string.sharemall_password_min_six), toastAfterTap(activity, R.id.bt_confirm));
        first.setText("654321");
        second.setText("654321");
        // The toast of the successful set is not checked; the stored hash and the finishing screen
        // are.
        toastAfterTap(activity, R.id.bt_confirm);
        assertEquals(NEW_PASSWORD_SENT, payPassword());
        assertTrue(activity.isFinishing());
    }
}
