/*
 * Follows a refund request end to end: from the Mine tab's to-receive list into an order's
 * details, then one line's after-sales button, the refund type screen and the refund form. The
 * form is first submitted without a reason, which must only raise a toast, then again with a
 * reason picked from its list. The stored refund and the screen that follows are checked, and
 * finally the details screen left open behind shows the line as refunding and opens the refund
 * details.
 */
package com.welvenor.sharemall.ui.personal.refund;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.inRow;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.mineTab;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.tapText;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.personal.order.MineOrderActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderDetailsActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Refund only on a shipped order's line from the order's details, then the details lead to it. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void aRefundNeedsAReasonAndThenTheOrderDetailsLeadToIt() {
        MineOrderActivity orders = open(mineTab(), R.id.tv_wait_receive);
        // Tapping the goods name in the list opens that order's details screen.
        tapText(orders, "Ceramic Mug");
        MineOrderDetailsActivity details = next(orders);
        tap(inRow(details, "Ceramic Mug", R.id.tv_apply_after_sales));
        ApplyRefundTypeActivity types = next(details);
        ApplyRefundActivity form = open(types, R.id.rl_refund_only_money);
        tap(view(form, R.id.tv_confirm));
        String noReason = form.getString(R.string.sharemall_please_select_back_money_reason);
        // The toast is compared with the app's own string resource, so the check holds whatever
        // language the resources use.
        assertTrue(idleUntil(() -> noReason.equals(ShadowToast.getTextOfLatestToast())));

        tap(view(form, R.id.cl_refund_reason));
        tapText(form, "Ordered by mistake");
        tap(view(form, R.id.tv_confirm));
        // The wait's result is not asserted; the next assertion fails if the form never moved on.
        idleUntil(form::isFinishing);
        assertEquals(RefundApplySuccessActivity.class, next(form).getClass());
        JsonObject refund = ShopServer.store().collection("refunds").get(0).getAsJsonObject();
        // The refund is tied to the line's id 5031 rather than the order; type 1 is what the
        // refund-only path chosen above stored.
        assertEquals("5031", refund.get("order_sku_id").getAsString());
        assertEquals(1, refund.get("type").getAsInt());

        // The details reloaded: the line is refunding, and its button opens the refund.
        tap(inRow(details, details.getString(R.string.sharemall_refund_status_ing), R.id.tv_apply_after_sales));
        RefundDetailedActivity opened = next(details);
        shown(opened, opened.getString(R.string.sharemall_refund_status_wait_deal));
    }
}
