package com.welvenor.chimpanzeemall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

/** The WeChat pay callback hands the result to the order screen's subscriber and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Subscribes as the order form does. */
    public static class PayResultSubscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void showWXPayResult(WXPayResultEvent event) {
            codes.add(event.errCode);
        }
    }

    @Test
    public void payResultReachesTheOrderFormOtherResponsesDoNot() {
        PayResultSubscriber subscriber = new PayResultSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            activity.onResp(new SendAuth.Resp());
            assertTrue(subscriber.codes.isEmpty());
            assertFalse(activity.isFinishing());

            PayResp cancelled = new PayResp();
            cancelled.errCode = -2;
            activity.onResp(cancelled);
            assertEquals(1, subscriber.codes.size());
            assertEquals(-2, (int) subscriber.codes.get(0));
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
