/*
 * Checks that the VIP info held by the ShareMallManager singleton reads back field by field after
 * a save, and that it is gone after either clearVipUserInfo or a clear of the LocalCache
 * singleton. The same parsed entity is saved twice, so the second save also shows that clearing
 * did not change the entity the test still holds.
 */
package com.welvenor.sharemall.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ShareMallManagerTest {

    @Test
    public void vipStateIsKeptUntilClearedOrLoggedOut() {
        ShareMallManager manager = ShareMallManager.getInstance();
        // The first assertion needs the store to be empty before anything is saved.
        assertNull(manager.getVipUserInfo());
        // Gson fills the entity from the server's snake_case keys, such as is_sign and stuck_vip.
        manager.saveVipUserInfo(new Gson().fromJson(
                "{\"level\":2,\"balance\":\"15.5\",\"is_sign\":1,\"stuck_vip\":1}", VIPUserInfoEntity.class));
        VIPUserInfoEntity saved = manager.getVipUserInfo();
        assertEquals(2, saved.getLevel());
        assertEquals("15.5", saved.getBalance());
        assertEquals(1, saved.getIs_sign());
        assertTrue(saved.isStuckVip());

        manager.clearVipUserInfo();
        assertNull(manager.getVipUserInfo());

        manager.saveVipUserInfo(saved);
        // A logout clears the shop's local cache, and the VIP state with it.
        LocalCache.getInstance().clear();
        assertNull(manager.getVipUserInfo());
    }
}
