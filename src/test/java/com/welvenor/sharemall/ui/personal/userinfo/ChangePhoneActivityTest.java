/*
 * Walks the phone change starting from the profile. The auth screen takes a code sent to the seed
 * user's phone, and once it finishes it has started the change screen, which takes the new phone
 * and a code sent to that number. typeCodeAndSave does the part both screens share: it checks the
 * buttons' enabled states, requests a code, reads that code from the stub server's store and
 * saves. At the end, both the server's user record and the cached user entity must hold the new
 * number.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the profile, the bound phone changes after a code to the old phone, then one to the new. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void changesThePhoneInTwoSteps() {
        // openProfile is shared from UserInfoActivityTest and reaches the profile through the
        // logged-in main screen.
        UserInfoActivity profile = UserInfoActivityTest.openProfile();
        ShopTestSupport.tap(profile.findViewById(R.id.ll_phone));
        ChangePhoneAuthActivity auth = ShopTestSupport.next(profile);
        typeCodeAndSave(auth, ShopTestSupport.SEED_PHONE);
        assertTrue(ShopTestSupport.idleUntil(auth::isFinishing));

        // The change screen is the one the auth screen started, not one started by the profile.
        ChangePhoneActivity change = ShopTestSupport.next(auth);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13800000077");
        // The code is read for the new number, so the server must have sent it to that number
        // rather than to the old phone.
        typeCodeAndSave(change, "13800000077");
        assertTrue(ShopTestSupport.idleUntil(change::isFinishing));
        assertEquals("13800000077", ShopServer.store().user().get("phone").getAsString());
        // The cached user entity must match the server's record once the change is done.
        assertEquals("13800000077", CacheManager.get(ShareMallUserInfoEntity.class).getPhone());
    }

    /** Get-code can be tapped at once; save only once the code is typed. */
    private static void typeCodeAndSave(Activity screen, String phone) {
        // Get-code needs no input, while save stays disabled as long as the code field is empty.
        assertTrue(screen.findViewById(R.id.tv_get_code).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        ShopTestSupport.tap(getCode);
        // The code is sent once the button counts down (the login's code is on the server before).
        assertTrue(ShopTestSupport.idleUntil(() -> getCode.getText().toString().endsWith(
                screen.getString(R.string.sharemall_reacquire_verification_code))));
        EditText code = screen.findViewById(R.id.et_code);
        ShopTestSupport.assertShown(code);
        // Typing the server's code into the field is what enables save, as the next assertion
        // checks.
        code.setText(ShopServer.store().smsCode(phone));
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        ShopTestSupport.tap(screen.findViewById(R.id.btn_save));
    }
}
