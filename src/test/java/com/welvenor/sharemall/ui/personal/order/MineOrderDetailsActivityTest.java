/*
 * Exercises the order details screen against a local shop server. Each test opens the screen for
 * one seeded order id, waits for the order to load, and presses one of the two action buttons,
 * confirming the dialog when one opens. Each outcome is checked in the server's store, and most
 * are also checked on the screen's loaded order, by polling until the condition holds.
 */
package com.welvenor.sharemall.ui.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowToast;

/** One order's details and its actions: cancel, remind, confirm receipt, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MineOrderDetailsActivityTest {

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
     * Scans the store's orders by main_order_id and returns the live record, or null once no order
     * has that id; the delete step relies on that null.
     */
    private static JsonObject order(String id) {
        for (JsonElement e : ShopServer.store().collection("orders")) {
            if (id.equals(e.getAsJsonObject().get("main_order_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static MineOrderDetailsActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderDetailsActivity.class)
                .putExtra("orderDetailsId", id);
        MineOrderDetailsActivity page = Robolectric.buildActivity(MineOrderDetailsActivity.class, intent).setup().get();
        // orderDetail is set only after the details request answers, so every later step needs
        // this wait first.
        await(() -> page.orderDetail != null);
        return page;
    }

    /** Clicks an action button, then the confirm button of the dialog it opens. */
    private static void clickAndConfirm(MineOrderDetailsActivity page, int button) {
        page.findViewById(button).performClick();
        // Takes the most recent dialog, so this works only if the click just opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void anUnpaidOrderIsCancelledAfterConfirmAndThenDeleted() throws Exception {
        MineOrderDetailsActivity page = open("501");
        assertEquals("SN501", page.orderDetail.getOrder_no());
        clickAndConfirm(page, R.id.tv_order_function1);
        // Status 8 must show both in the store and in the page's own orderDetail, which proves the
        // screen reloaded after the server change.
        await(() -> order("501").get("status").getAsInt() == 8 && page.orderDetail.getStatus() == 8);
        // A cancelled order offers delete; the details screen closes once it is gone.
        clickAndConfirm(page, R.id.tv_order_function2);
        await(() -> order("501") == null && page.isFinishing());
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsReceivedAfterConfirm() throws Exception {
        MineOrderDetailsActivity page = open("503");
        // The logistics row appears once the tracking events are in.
        await(() -> page.findViewById(R.id.cl_order_details_logistics) != null);
        clickAndConfirm(page, R.id.tv_order_function2);
        await(() -> order("503").get("status").getAsInt() == 3 && page.orderDetail.getStatus() == 3);
    }

    @Test
    public void aPaidOrderIsRemindedWithoutADialog() throws Exception {
        MineOrderDetailsActivity page = open("502");
        // No dialog step here: the button acts at once, and the stored order gains a remind_time
        // key when the server handles it.
        page.findViewById(R.id.tv_order_function2).performClick();
        await(() -> order("502").has("remind_time"));
        // Only checks that some toast appeared, not its text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
