/*
 * Writes to each cache, simulates a fresh process by clearing in-memory state through reflection,
 * then checks that every value is read back from the preference files. restart first waits for
 * queued preference writes to finish. It then drops the platform's SharedPreferences cache,
 * TokenCache's static token and CacheManager's static entity map, so each getter afterwards must
 * reload from disk.
 */
package com.welvenor.baselibrary.data.cache;

import static org.junit.Assert.assertEquals;

import com.welvenor.baselibrary.data.entity.AppThemeEntity;
import com.welvenor.baselibrary.data.entity.LoginInfo;
import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.baselibrary.data.entity.TokenEntity;
import com.welvenor.baselibrary.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

/** What the caches keep is read back after the process's memory is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CacheRestartTest {

    /**
     * Drops everything held in memory, as a new process would start: the caches' own copies and
     * the loaded SharedPreferences (after their pending writes reach the disk), so reads go back to
     * the files.
     */
    private static void restart() throws Exception {
        // waitToFinish blocks until pending apply() writes are flushed; clearing the in-memory
        // copies before that could lose values that had not yet reached the file.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null);
        Field prefsCache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        prefsCache.setAccessible(true);
        prefsCache.set(null, null);
        Field token = TokenCache.class.getDeclaredField("token");
        token.setAccessible(true);
        token.set(null, null);
        // The static map is cleared in place rather than replaced, so CacheManager keeps the same
        // map instance.
        Field entities = CacheManager.class.getDeclaredField("entities");
        entities.setAccessible(true);
        ((Map<?, ?>) entities.get(null)).clear();
    }

    @Test
    public void cachesSurviveRestart() throws Exception {
        TokenEntity token = new TokenEntity();
        token.setToken("t1");
        token.setUid("42");
        TokenCache.save(token);
        LoginCache.save(new LoginInfo("13800000000", null));
        PlatformEntity platform = new PlatformEntity();
        platform.setLiemi_intel_tel("400-1");
        CacheManager.save(platform);
        // A change to the cached instance is saved with it.
        CacheManager.get(PlatformEntity.class).setLiemi_intel_work_time("9-18");
        CacheManager.save(CacheManager.get(PlatformEntity.class));
        AppThemeEntity theme = new AppThemeEntity();
        theme.setColor_price(7);
        AppConfigCache.getInstance().setAppTheme(theme);
        AppConfigCache.getInstance().setPlatformEntity(platform);
        SharedPrefUtils.put("dialog_time", 5L);

        restart();

        assertEquals("t1", TokenCache.get().getToken());
        assertEquals("42", TokenCache.get().getUid());
        assertEquals("13800000000", LoginCache.getLoginInfo().getLogin());
        assertEquals("400-1", CacheManager.get(PlatformEntity.class).getLiemi_intel_tel());
        assertEquals("9-18", CacheManager.get(PlatformEntity.class).getLiemi_intel_work_time());
        // getColor_price takes a fallback: the saved 7 is returned here, while a fresh entity
        // returns the passed 3.
        assertEquals(7, AppConfigCache.get().getAppTheme().getColor_price(3));
        assertEquals(3, new AppThemeEntity().getColor_price(3));
        assertEquals("400-1", AppConfigCache.getInstance().getPlatformEntity().getLiemi_intel_tel());
        assertEquals(5L, SharedPrefUtils.get("dialog_time", 0L));
    }
}
