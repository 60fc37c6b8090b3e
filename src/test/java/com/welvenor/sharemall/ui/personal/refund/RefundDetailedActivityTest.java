/*
 * Opens the refund details screen straight on seeded refund 1301 and cancels it through its
 * confirm dialog. The test waits for the waiting-state cancel button to appear, confirms, and
 * waits for the screen to finish. It then checks two records in the local shop server's store: the
 * refund's status and the status of the first goods line of order 502.
 */
package com.welvenor.sharemall.ui.personal.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A refund's progress and cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RefundDetailedActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    private static void await(BooleanSupplier done) {
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    /**
     * Linear search of one store collection by any string key, returning the live record or null
     * when no entry matches.
     */
    private static JsonObject find(String collection, String key, String id) {
        for (JsonElement e : ShopServer.store().collection(collection)) {
            if (id.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aWaitingRefundIsCancelledAfterConfirmAndTheLineLeavesAfterSales() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailedActivity.class)
                .putExtra("REFUND_ID", "1301");
        RefundDetailedActivity page = Robolectric.buildActivity(RefundDetailedActivity.class, intent).setup().get();
        // The waiting state's buttons appear once the details are in.
        await(() -> page.findViewById(R.id.tv_refund_details_wait_deal_cancel_apply) != null);
        page.findViewById(R.id.tv_refund_details_wait_deal_cancel_apply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The screen finishing is the sign that the cancel request has been answered.
        await(page::isFinishing);
        assertEquals(5, find("refunds", "refund_id", "1301").get("status").getAsInt());
        JsonObject order = find("orders", "main_order_id", "502");
        // The cancel also sets the first goods line of order 502 to status 1, so it reaches the
        // order as well as the refund.
        assertEquals(1, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
