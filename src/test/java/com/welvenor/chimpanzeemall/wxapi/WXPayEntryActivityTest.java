/*
 * Delivers WeChat responses to WXPayEntryActivity through the SDK's MMessageActV2 channel, then
 * builds the activity from the intent the SDK started. A subscriber on the default EventBus
 * records the errCode of each WXPayResultEvent. A SendAuth response posts nothing and leaves the
 * entry open. A PayResp posts its code and finishes the entry. The subscriber is unregistered in
 * finally, so it does not stay on the shared bus.
 */
package com.welvenor.chimpanzeemall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvenor.sharemall.data.event.WXPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's answer to a payment, sent to the app's pay entry as WeChat sends it (the SDK's
 * message channel), reaches the order screen's subscriber and closes the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Subscribes as the order form does. */
    public static class PayResultSubscriber {
        /**
         * Codes are kept in arrival order. The test reads them right after create, which relies on
         * ThreadMode.MAIN delivering at once to a post made on the main thread.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void showWXPayResult(WXPayResultEvent event) {
            codes.add(event.errCode);
        }
    }

    /** Opens the pay entry with the answer as WeChat sends it. */
    private static WXPayEntryActivity answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle that the channel carries to the activity.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // A true result means send started the target activity. Robolectric records that start on
        // the application, where getNextStartedActivity picks up its intent.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A screen that finishes in onCreate is not started.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
    }

    @Test
    public void payAnswerReachesTheOrderFormOtherAnswersDoNot() {
        PayResultSubscriber subscriber = new PayResultSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            WXPayEntryActivity other = answer(new SendAuth.Resp());
            assertTrue(subscriber.codes.isEmpty());
            // An answer that is not a payment neither posts an event nor finishes the entry.
            assertFalse(other.isFinishing());

            PayResp cancelled = new PayResp();
            // The code passes through unchanged: the -2 set here is the -2 the subscriber records.
            cancelled.errCode = -2;
            WXPayEntryActivity entry = answer(cancelled);
            assertEquals("[-2]", subscriber.codes.toString());
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
