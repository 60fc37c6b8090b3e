/*
 * Opens FillOrderActivity directly with the intent the buy dialog would send for one Denim Jacket.
 * It waits for the default address and the order rows to load, then checks the order the stub
 * server stores on payment. Before each test, the user's info with a pay password set is cached,
 * and after each test the Alipay stub is reset to unpaid. One test pays by Alipay, first unpaid
 * and then paid, and checks which screen opens next. The other turns on the balance, enters a
 * wrong and then the right pay password, and pays the whole order.
 */
package com.welvenor.sharemall.ui.good.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.widget.SwitchStateButton;
import com.welvenor.stubs.server.ShopServer;

import java.util.ArrayList;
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

/** Filling an order: address, automatic coupon, balance with pay password, submit and Alipay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FillOrderActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
        // As the main screen does after login: the user's info (pay password set) is cached.
        CacheManager.put(ApiClient.create(MallApi.class).getUserInfo(0).blockingFirst().getData());
    }

    @After
    public void stop() {
        // PayTask's stub answer is static, so it is set back to unpaid after each test for the
        // tests that follow.
        PayTask.setUserPays(false);
        ShopTestSupport.stopServer();
    }

    private static void await(BooleanSupplier done) {
        // Turns an idleUntil that never sees the condition come true into an immediate test
        // failure.
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    /** Buy now of one Denim Jacket (199.00, shop 1), as the buy dialog passes it; waits for the chain to load. */
    private static FillOrderActivity open() throws InterruptedException {
        // The goods detail comes from the stub server and is turned into a cart line by hand, the
        // way the buy dialog passes it.
        GoodsDetailedEntity goods = ApiClient.create(GoodsApi.class).getGoodsDetail("102").blockingFirst().getData();
        // The cart test adds this same variant id to the cart, so both paths order the same item.
        goods.setIvid("1021");
        goods.setNum("1");
        ShopCartEntity cart = new ShopCartEntity();
        cart.setShop(goods.getShop());
        // The line must sit under its shop, because the order screen takes a list of shops, each
        // with its goods.
        cart.getList().add(goods);
        ArrayList<ShopCartEntity> carts = new ArrayList<>();
        carts.add(cart);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillOrderActivity.class).putExtra("shop_carts", carts);
        // setup takes the activity through create, start and resume, so its loads are already
        // running when the wait begins.
        FillOrderActivity page = Robolectric.buildActivity(FillOrderActivity.class, intent).setup().get();
        // Every test relies on both: default address 301 is chosen, and the order list holds its
        // two items.
        await(() -> "301".equals(page.address.getMaid()) && page.adapter.getItems().size() == 2);
        return page;
    }

    private static JsonObject newestOrder() {
        // Index 0 is read as the order just submitted.
        return ShopServer.store().collection("orders").get(0).getAsJsonObject();
    }

    @Test
    public void anOrderWithTheFirstCouponIsPaidByAlipayOnlyWhenTheUserPays() throws Exception {
        FillOrderActivity page = open();
        // WeChat Pay is chosen at first; the user picks Alipay.
        page.findViewById(R.id.cb_ali).performClick();
        page.findViewById(R.id.tv_payment).performClick();
        // Alipay answers unpaid: the order stays unpaid and the pay-error screen opens.
        await(() -> page.isFinishing());
        JsonObject order = newestOrder();
        // Status 0 marks an order left unpaid, and the balance test reads 1 as paid.
        assertEquals(0, order.get("status").getAsInt());
        // The first coupon, 10.00 off, was applied without any tap.
        assertEquals("10.00", order.get("order_coupon_amount").getAsString());
        assertEquals("301", order.getAsJsonObject("address").get("maid").getAsString());
        // The order screen finishes itself and starts the pay-error screen.
        assertEquals(PayErrorActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // From here on the stub reports a payment. A fresh order screen is needed because the
        // first one has finished.
        PayTask.setUserPays(true);
        FillOrderActivity again = open();
        again.findViewById(R.id.cb_ali).performClick();
        again.findViewById(R.id.tv_payment).performClick();
        await(() -> again.isFinishing());
        assertEquals(PayResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBalancePaysTheWholeOrderOnlyAfterTheRightPayPassword() throws Exception {
        FillOrderActivity page = open();
        // Turning on the balance first opens the pay password dialog; the switch stays off until
        // the password passes.
        page.findViewById(R.id.switch_balance).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd_real)).setText("111111");
        // A wrong password is refused and the dialog stays.
        await(() -> "Wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the dialog open for another try in the same field.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pwd_real)).setText("123456");
        // Typing the full password is enough: no confirm button is tapped before the dialog
        // closes.
        await(() -> !dialog.isShowing());
        // Balance use is read from the switch's own state.
        assertTrue(((SwitchStateButton) page.findViewById(R.id.switch_balance)).getCurrentState());

        page.findViewById(R.id.tv_payment).performClick();
        await(() -> page.isFinishing());
        JsonObject order = newestOrder();
        // Nothing is left to pay by a third party: the order is paid at once.
        assertEquals(1, order.get("status").getAsInt());
        // A paid order goes straight to the result screen, with no third-party payment step in
        // between.
        assertEquals(PayResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
