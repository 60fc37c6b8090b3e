/*
 * Checks the change-password screen in its trade password mode, chosen by changePasswordType 2,
 * against a local shop server. The test fills the old password and the new one twice, presses
 * save, and reads the toast after each try. Two bad inputs are rejected on the screen, a wrong old
 * password is refused by the server and leaves the stored secret as it was, and a correct one ends
 * the screen. The stored secrets are then read back to show pay_password changed and password did
 * not.
 */
package com.welvenor.sharemall.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Changing the trade password by the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ChangePasswordActivityTest {

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    /**
     * Reads one field of the seeded user's secret object from the live store.
     */
    private static String secret(String key) {
        return ShopServer.store().user().getAsJsonObject("secret").get(key).getAsString();
    }

    /**
     * Each call sets all three fields before pressing save, so no input carries over from an
     * earlier try.
     */
    private static ChangePasswordActivity fill(ChangePasswordActivity page, String old, String first, String again) {
        ((EditText) page.findViewById(R.id.et_input_code)).setText(old);
        ((EditText) page.findViewById(R.id.et_input_new_password)).setText(first);
        ((EditText) page.findViewById(R.id.et_input_new_password_again)).setText(again);
        page.findViewById(R.id.btn_save).performClick();
        return page;
    }

    /** Waits for the server's answer, which every outcome shows in a toast. */
    private static void waitForToast(String text) throws InterruptedException {
        // The poll's result is ignored; the assertEquals after it fails with the last toast shown
        // if the expected one never came.
        ShopTestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTradePasswordChangesOnlyWithTheOldOneAndARepeatedNewOne() throws Exception {
        ShopTestSupport.startServer();
        String before = secret("pay_password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("changePasswordType", 2);
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();

        // Too short, then not repeated: nothing is sent.
        fill(page, "123456", "654", "654");
        // No wait is needed here: the toast is already shown when performClick returns.
        assertEquals("新密码至少6位", ShadowToast.getTextOfLatestToast());
        fill(page, "123456", "654321", "654320");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password is refused by the server and the screen stays.
        fill(page, "111111", "654321", "654321");
        waitForToast("Wrong pay password");
        assertFalse(page.isFinishing());
        // The stored value is still the one read before the screen opened.
        assertEquals(before, secret("pay_password"));

        fill(page, "123456", "654321", "654321");
        waitForToast("密码修改成功");
        assertTrue(page.isFinishing());
        // The pay password changed, the login password did not.
        assertEquals(CryptoUtils.encrypt("654321", true), secret("pay_password"));
        assertEquals(CryptoUtils.encrypt("123456", true), secret("password"));
    }
}
