/*
 * Works through the after-sales list opened from the Mine tab: the list itself, one refund's
 * details, and the forms reached from those details. setUp starts the local shop server and opens
 * the Mine tab before every test, so each test begins on freshly seeded refunds. Refunds are found
 * on screen by goods name through each row's view button, and in the store by id through the
 * refund helper. After a form finishes, tests check that the screens still open behind it have
 * reloaded.
 */
package com.welvenor.sharemall.ui.personal.refund;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.confirm;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.inRow;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.mineTab;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shownDialog;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.tapText;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sobot.chat.SobotApi;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refunds from the Mine tab's after-sales entry. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    /**
     * The Mine tab activity opened in setUp; every test starts from it.
     */
    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = mineTab();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * Returns the live store record by its "id" key, or null when none matches, in which case a
     * caller's get throws.
     */
    private static JsonObject refund(String id) {
        for (JsonElement e : ShopServer.store().collection("refunds")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The after-sales list, and the details of the refund on the goods with this name. */
    private RefundDetailedActivity details(OrderRefundActivity list, String goods) {
        tap(inRow(list, goods, R.id.tv_order_see));
        // next(list) is the screen started by the tap, returned as the details type.
        return next(list);
    }

    @Test
    public void theListShowsEachRefundAndDialsThePlatform() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        shown(list, "Organic Apples 5kg");
        shown(list, "Japanese Face Cream");
        tap(view(list, R.id.tv_confirm));
        // Captured before confirming, so the check at the end can see that this same dialog
        // closed.
        Dialog dialog = shownDialog(ConfirmDialog.class);
        confirm();
        // Robolectric only records the started intent; no dialler runs.
        Intent dial = shadowOf(list).getNextStartedActivity();
        // ACTION_DIAL fills in the number only, leaving the call itself to the user.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aRefundShowsItsProgressAndLeadsToTheShopAndItsChat() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        RefundDetailedActivity details = details(list, "Japanese Face Cream");
        shown(details, details.getString(R.string.sharemall_refund_status_send_back));
        shown(details, "The store agreed. Please send the goods back within 7 days.");
        // Counted before the tap, so the new chat is the entry at index chats.
        int chats = SobotApi.getChats().size();
        tap(view(details, R.id.tv_constant_shop));
        assertTrue(idleUntil(() -> SobotApi.getChats().size() == chats + 1));
        assertEquals("cs-key-store-3", SobotApi.getChats().get(chats).getAppkey());
        tap(view(details, R.id.tv_store_name));
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store screen receives the store id as a string extra.
        assertEquals("3", store.getStringExtra("store_id"));
    }

    @Test
    public void aCancelledReturnReadsClosedInTheListAndDetails() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        RefundDetailedActivity details = details(list, "Japanese Face Cream");
        tap(view(details, R.id.tv_refund_details_wait_deal_cancel_apply));
        confirm();
        idleUntil(details::isFinishing);
        // Cancelling from the details leaves refund 1302 at status 5 in the store.
        assertEquals(5, refund("1302").get("status").getAsInt());
        String closed = list.getString(R.string.sharemall_refund_status_closed);
        // The reloaded list shows it closed; its row is then the new one.
        shown(list, closed);
        // Called only for its own lookup that the row exists; the returned view is not used.
        inRow(list, "Japanese Face Cream", R.id.tv_order_see);
        // Opening the details again loads them fresh, so they too must read closed.
        shown(details(list, "Japanese Face Cream"), closed);
    }

    @Test
    public void aRefusedReturnIsAppliedForAgainWithAnotherReason() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        RefundDetailedActivity details = details(list, "Green Tea 250g");
        tap(view(details, R.id.tv_refund_details_refuse_again_apply));
        UpdateApplyActivity form = next(details);
        tap(view(form, R.id.cl_refund_reason));
        // The reasons list opens as a dialog, and an entry is then picked by its text.
        shownDialog(Dialog.class);
        tapText(form, "Quality problem");
        tap(view(form, R.id.tv_confirm));
        idleUntil(form::isFinishing);
        JsonObject refund = refund("1303");
        // Resubmitting updates the same record 1303: both its refund_status and its reason name
        // change.
        assertEquals(1, refund.get("refund_status").getAsInt());
        assertEquals("Quality problem", refund.get("name").getAsString());
        assertEquals(RefundApplySuccessActivity.class, next(form).getClass());
        // The list reloaded: the goods wait for the shop again.
        shown(list, list.getString(R.string.sharemall_refund_status_wait_deal));
    }

    @Test
    public void aWaitingRefundsFormCountsTheUnshippedOrdersPostage() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        RefundDetailedActivity details = details(list, "Organic Apples 5kg");
        tap(view(details, R.id.tv_refund_details_wait_deal_update_apply));
        UpdateApplyActivity form = next(details);
        // The form's text is matched exactly, amount and all.
        shown(form, "含发货邮费¥10.00");
    }

    @Test
    public void theReturnShippingIsEnteredAndThenChanged() {
        OrderRefundActivity list = open(main, R.id.tv_refund);
        RefundDetailedActivity details = details(list, "Japanese Face Cream");
        tap(view(details, R.id.tv_refund_details_wait_deal_update_apply));
        RefundApplyLogisticActivity form = next(details);
        // The company is picked from a list; the mail_code assertion below expects "SF" for this
        // choice.
        tap(view(form, R.id.rl_choose_logistic_company));
        tapText(form, "SF Express");
        ((TextView) shown(form, form.getString(R.string.sharemall_refund_mail_no_hint))).setText("SF100200");
        tap(view(form, R.id.tv_submit));
        idleUntil(form::isFinishing);
        assertEquals(4, refund("1302").get("refund_status").getAsInt());
        assertEquals("SF100200", refund("1302").get("mail_no").getAsString());
        assertEquals("SF", refund("1302").get("mail_code").getAsString());
        assertEquals(RefundApplySuccessActivity.class, next(form).getClass());
        // The details behind reloaded: the goods are on their way back, their number can change.
        shown(details, details.getString(R.string.sharemall_refund_status_wait_receive));
        // isShown is false once the button or any parent is hidden, which happens because the
        // refund's state changed.
        assertFalse(details.findViewById(R.id.tv_refund_details_wait_deal_update_apply).isShown());
        tap(view(details, R.id.tv_refund_details_input_no));
        RefundApplyLogisticActivity change = next(details);
        ((TextView) shown(change, "SF100200")).setText("SF100300");
        tap(view(change, R.id.tv_submit));
        assertTrue(idleUntil(() -> "SF100300".equals(refund("1302").get("mail_no").getAsString())));
    }
}
