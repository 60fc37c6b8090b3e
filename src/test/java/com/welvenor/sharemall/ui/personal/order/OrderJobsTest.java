/*
 * Runs order tasks the way a user would: from the Mine tab, open the order list on one state, then
 * tap buttons inside the row showing a given order number. Outcomes are checked in the local shop
 * server's store through the order and status helpers, and by which screen opens next. The Alipay
 * stub is told whether the user pays, and tearDown turns that off again so one test's choice does
 * not carry into the next.
 */
package com.welvenor.sharemall.ui.personal.order;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.confirm;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.inRow;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.mineTab;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.opened;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shownDialog;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.tapText;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.FillOrderEntity;
import com.welvenor.sharemall.databinding.OrderPayBinding;
import com.welvenor.sharemall.ui.good.order.OrderPayOnlineActivity;
import com.welvenor.sharemall.ui.good.order.PayResultActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.stubs.server.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the Mine tab: act on orders in the list, pay, invite, track, review. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Holds the picture file the review test writes; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Reset before the server stops, so even a test that failed after turning payment on
        // leaves the stub off.
        PayTask.setUserPays(false);
        ShopTestSupport.stopServer();
    }

    private static JsonObject order(String id) {
        for (JsonElement e : ShopServer.store().collection("orders")) {
            if (id.equals(e.getAsJsonObject().get("main_order_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns -1 for an order no longer in the store, so status polls keep running instead of
     * throwing on a null record.
     */
    private static int status(String id) {
        JsonObject order = order(id);
        return order == null ? -1 : order.get("status").getAsInt();
    }

    @Test
    public void theRowBelowAReceivedOrderActsOnItsOwnOrder() {
        Activity main = mineTab();
        MineOrderActivity orders = open(main, R.id.tv_wait_receive);
        // inRow finds the button inside the row that shows this order number rather than by
        // position, which matters once rows shift.
        tap(inRow(orders, "SN503", R.id.tv_order_function2));
        confirm();
        // The result of this wait is not asserted; the final assertion fails if the first confirm
        // never landed.
        idleUntil(() -> status("503") == 3);
        // 503 leaves the tab; 508 moves up a row and its button still confirms 508.
        tap(inRow(orders, "SN508", R.id.tv_order_function2));
        confirm();
        assertTrue(idleUntil(() -> status("508") == 3));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheList() {
        Activity main = mineTab();
        MineOrderActivity orders = open(main, R.id.tv_wait_pay);
        tap(inRow(orders, "SN501", R.id.tv_order_function2));
        OrderPayOnlineActivity pay = opened(orders);
        tap(view(pay, R.id.cb_pay_ali));
        // Set after choosing Alipay and before pressing confirm, so the stub answers paid for this
        // payment.
        PayTask.setUserPays(true);
        // The confirm view is reached through the data binding that owns the Alipay checkbox,
        // which exposes it as the mTextConfirm field.
        tap(((OrderPayBinding) DataBindingUtil.findBinding(pay.findViewById(R.id.cb_pay_ali))).mTextConfirm);
        idleUntil(pay::isFinishing);
        // Order 501's payment went to Alipay, which answered paid.
        assertEquals("ALi", order("501").get("last_pay_channel").getAsString());
        assertEquals(PayResultActivity.class, next(pay).getClass());
    }

    @Test
    public void aFormingGroupOrderPlacedInTheAppInvitesFriends() {
        // Builds a request with one line of one item by hand; the order is then placed through
        // OrderApi as the seed user.
        FillOrderEntity.Good line = new FillOrderEntity.Good();
        line.setItem_id("107");
        line.setIvid("1071");
        line.setNum(1);
        FillOrderEntity.SectionsBean section = new FillOrderEntity.SectionsBean();
        section.setItem_data(Collections.singletonList(line));
        FillOrderEntity body = new FillOrderEntity();
        body.setAddress_id("301");
        body.setOrder_type("9");
        body.setSections(Collections.singletonList(section));
        ShopTestSupport.loginAsSeedUser();
        // blockingFirst waits for the create call, so the pay number exists before the store is
        // told it was paid.
        String payNo = ApiClient.create(OrderApi.class).createOrder(body).blockingFirst().getData().getPay_order_no();
        // Marks the pay order paid directly in the store, skipping the payment screens.
        ShopServer.store().pay(payNo);
        // Takes the first stored order as the new one, so the order number matches what the list
        // will show.
        String orderNo = ShopServer.store().collection("orders").get(0).getAsJsonObject().get("order_no").getAsString();

        Activity main = mineTab();
        MineOrderActivity orders = open(main, R.id.tv_wait_send);
        // The row shows the new order's number, and its team still looks for a member.
        tap(inRow(orders, orderNo, R.id.tv_order_function2));
        // The invite button opens a ShareImageDialog rather than starting a new screen.
        assertTrue(shownDialog(ShareImageDialog.class).isShowing());
    }

    @Test
    public void aShippedOrderIsTrackedAndItsNumberCopied() {
        Activity main = mineTab();
        MineOrderActivity orders = open(main, R.id.tv_wait_receive);
        tap(inRow(orders, "SN503", R.id.tv_order_function1));
        LogisticTrackActivity track = next(orders);
        shown(track, "Arrived at the Shanghai sorting centre");
        tap(view(track, R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the mail_no stored under the order's logistics object.
        assertEquals(order("503").getAsJsonObject("logistics").get("mail_no").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aReceivedOrderIsReviewedWithAPicture() throws Exception {
        Activity main = mineTab();
        MineOrderActivity orders = open(main, R.id.tv_wait_comment);
        tap(inRow(orders, "SN504", R.id.tv_order_function2));
        MineCommentActivity review = next(orders);
        View stars = review.findViewById(R.id.rb_star_server);
        // Taps the fourth child of the rating bar; the stored comment level checked below is "4".
        tap(((ViewGroup) stars).getChildAt(3));
        EditText content = review.findViewById(R.id.et_content);
        tap(content);
        content.setText("Fits well");
        // The add slot opens the picture picker; it hands back one picture.
        tapText(review, review.getString(R.string.baselib_add_pic));
        // The picker never runs; its intent is taken so a result can be delivered against it.
        Intent picker = shadowOf(review).getNextStartedActivity();
        File picture = folder.newFile("review.png");
        // Writes a real 8 by 8 PNG, so the submitted picture path points at an actual file.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>(Collections.singletonList(item));
        // Hands back the one picked item as the picker's result; the request code and extra key
        // here must be the ones the review screen expects, or the picture is not added.
        shadowOf(review).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        tap(view(review, R.id.tv_comment));
        idleUntil(review::isFinishing);
        // Submitting the review moves order 504 to status 9 in the store.
        assertEquals(9, status("504"));
        JsonObject comment = ShopServer.store().collection("comments").get(0).getAsJsonObject();
        assertEquals("Fits well", comment.get("content").getAsString());
        assertEquals("4", comment.get("level").getAsString());
        // meCommetImgs is spelled as the stored comment has it; its one entry is the picture
        // picked above.
        assertEquals(1, comment.getAsJsonArray("meCommetImgs").size());
    }
}
