package com.welvenor.sharemall.ui.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** A11 job 3: the bound phone changes after a code to the old phone, then one to the new phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Before
    public void start() {
        ShopServer.start();
    }

    @After
    public void stop() {
        ShopServer.stop();
    }

    @Test
    public void changesThePhoneInTwoSteps() throws InterruptedException {
        ShareMallUserInfoEntity user = new ShareMallUserInfoEntity();
        user.setPhone("13800000001");
        CacheManager.save(user);
        ChangePhoneAuthActivity auth = Robolectric.buildActivity(ChangePhoneAuthActivity.class).setup().get();
        typeCodeAndSave(auth, "13800000001");
        await(auth::isFinishing);
        assertEquals(ChangePhoneActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());

        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13800000077");
        typeCodeAndSave(change, "13800000077");
        await(change::isFinishing);
        assertEquals("13800000077", ShopServer.store().user().get("phone").getAsString());
        assertEquals("13800000077", CacheManager.get(ShareMallUserInfoEntity.class).getPhone());
    }

    private static void typeCodeAndSave(Activity screen, String phone) throws InterruptedException {
        screen.findViewById(R.id.tv_get_code).performClick();
        await(() -> ShopServer.store().smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(ShopServer.store().smsCode(phone));
        screen.findViewById(R.id.btn_save).performClick();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
