package com.welvenor.chimpanzeemall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** What the app does with the messages WeChat hands it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void showsOnlyAppExtendInfo() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        WXMediaMessage other = new WXMediaMessage();
        other.mediaObject = new WXMediaMessage.IMediaObject() {
        };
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
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName launcher = new ComponentName(pkg, "com.welvenor.sharemall.ui.SplashActivity");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();

        activity.onGetMessageFromWXReq(null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
