/*
 * Drives the password manager screen under Robolectric against the stub shop server. The test
 * first changes the trade password through the change screen and checks that the server stores the
 * encrypted new value. It then checks the intent the forget link sends. Last, it clears the cached
 * pay-password flag and checks that the change link redirects to setting a password first. setUp
 * starts the server and logs in the seed user before the test, and tearDown stops the server after
 * it.
 */
package com.welvenor.sharemall.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;
import com.welvenor.sharemall.ui.login.SetPayPasswordActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password manager (opened by its intent: nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class PasswordManagerActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        ShopTestSupport.loginAsSeedUser();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void changeTheTradePasswordOrSetOneFirst() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and can take taps.
        PasswordManagerActivity manager = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
        ShopTestSupport.tap(manager.findViewById(R.id.tv_change_trade_password));
        // next returns the activity that the tap started, and the old-password field takes the
        // seed user's current password.
        ChangePasswordActivity change = ShopTestSupport.next(manager);
        ((TextView) change.findViewById(R.id.et_input_code)).setText(ShopTestSupport.SEED_PASSWORD);
        ((TextView) change.findViewById(R.id.et_input_new_password)).setText("654321");
        ((TextView) change.findViewById(R.id.et_input_new_password_again)).setText("654321");
        ShopTestSupport.tap(change.findViewById(R.id.btn_save));
        // Saving waits on the server, so idleUntil runs the loopers until the change screen
        // finishes; the assertion fails if it never does.
        assertTrue(ShopTestSupport.idleUntil(change::isFinishing));
        // The server keeps the pay password inside the user's secret object, in the form
        // CryptoUtils.encrypt gives with its true flag, so the plain text is encrypted the same
        // way before the comparison.
        assertEquals(CryptoUtils.encrypt("654321", true),
                ShopServer.store().user().getAsJsonObject("secret").get("pay_password").getAsString());

        ShopTestSupport.tap(manager.findViewById(R.id.tv_forget_trade_password));
        Intent forget = shadowOf(manager).getNextStartedActivity();
        assertEquals(ForgetPassActivity.class.getName(), forget.getComponent().getClassName());
        // The forget link must pass changePasswordType 2; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(2, forget.getIntExtra("changePasswordType", 0));

        // A user without a pay password is sent to set one first.
        CacheManager.get(ShareMallUserInfoEntity.class).setIs_set_paypassword(0);
        // The flag is changed on the cached user entity while the manager screen stays open, so
        // the same tap now has to take the set-first branch.
        ShopTestSupport.tap(manager.findViewById(R.id.tv_change_trade_password));
        // The one tap must produce both a toast and the start of the set-pay-password screen.
        assertEquals(manager.getString(R.string.sharemall_set_pay_password_first), ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPasswordActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }
}
