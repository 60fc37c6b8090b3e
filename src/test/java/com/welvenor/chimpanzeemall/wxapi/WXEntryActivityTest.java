/*
 * Exercises two WXEntryActivity callbacks for WeChat requests. onShowMessageFromWXReq toasts a
 * message's extInfo only when its media object is a WXAppExtendObject. onGetMessageFromWXReq opens
 * the app, and the test follows the splash on to MainActivity. The second test logs in as the seed
 * user against the shop server from ShopTestSupport. It stops the server in finally, so the server
 * stops even when an assertion fails.
 */
package com.welvenor.chimpanzeemall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** What the app does with the messages WeChat hands it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void showsOnlyAppExtendInfo() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        WXMediaMessage other = new WXMediaMessage();
        // An anonymous media object of no known kind, used to show that only WXAppExtendObject
        // leads to a toast.
        other.mediaObject = new WXMediaMessage.IMediaObject() {
        };
        // Neither a null message nor another media kind shows a toast.
        activity.onShowMessageFromWXReq(null);
        activity.onShowMessageFromWXReq(other);
        assertNull(ShadowToast.getLatestToast());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "goods=42";
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = extend;
        activity.onShowMessageFromWXReq(message);
        assertEquals("goods=42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageToHandleOpensTheApp() {
        ShopTestSupport.startServer();
        try {
            ShopTestSupport.loginAsSeedUser();
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            // A null message starts no activity.
            activity.onGetMessageFromWXReq(null);
            assertNull(shadowOf(activity).getNextStartedActivity());

            // As a tap on the app's message in WeChat: the app starts (splash), then Main.
            activity.onGetMessageFromWXReq(new WXMediaMessage());
            SplashActivity splash = ShopTestSupport.next(activity);
            // Advancing the main looper 1200 ms lets the splash make its delayed jump before the
            // next screen is read. startLoggedInAs waits the same time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            assertEquals(MainActivity.class, ShopTestSupport.next(splash).getClass());
        } finally {
            ShopTestSupport.stopServer();
        }
    }
}
