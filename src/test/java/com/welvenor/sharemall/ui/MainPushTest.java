/*
 * Starts Main, delivers notifications through XGPushManager, then reads each posted notification
 * back from the NotificationManager by the tag "pushMessage" and its id, and recovers the intent
 * its content PendingIntent would start. Type 100 messages must open order details carrying their
 * own order id. A body that is not JSON must open Main.
 */
package com.welvenor.sharemall.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.personal.order.MineOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push notification shown by Main opens what its type names. */
@RunWith(RobolectricTestRunner.class)
public class MainPushTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        ShopTestSupport.loginAsSeedUser();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private static Intent opened(int notifyId) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag and the id together identify a notification; ids 1 and 3 differ, so both order
        // notifications stay posted side by side.
        Notification n = shadowOf(manager).getNotification("pushMessage", notifyId);
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void orderAndPlainMessagesOpenTheirScreens() {
        Robolectric.buildActivity(MainActivity.class).setup();
        XGPushManager.deliverNotification(new XGNotifaction(1, "Order", "{\"type\":100,\"data\":{\"id\":\"5001\"}}"));
        // The second order is delivered before the first is read, so a PendingIntent shared or
        // updated between them would show up as 5002 on notification 1.
        XGPushManager.deliverNotification(new XGNotifaction(3, "Order", "{\"type\":100,\"data\":{\"id\":\"5002\"}}"));
        Intent order = opened(1);
        assertEquals(MineOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // Each order notification keeps its own order.
        assertEquals("5001", order.getStringExtra("orderDetailsId"));
        assertEquals("5002", opened(3).getStringExtra("orderDetailsId"));

        // A body that cannot be parsed as JSON opens Main instead of a detail screen.
        XGPushManager.deliverNotification(new XGNotifaction(2, "Hello", "not json"));
        assertEquals(MainActivity.class.getName(), opened(2).getComponent().getClassName());
    }
}
