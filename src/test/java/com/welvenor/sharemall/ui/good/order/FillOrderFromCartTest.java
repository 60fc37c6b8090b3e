/*
 * Follows the real checkout path. An item is put in the stub cart through its API, then the
 * logged-in Main opens its cart tab, selects all and confirms, and FillOrderActivity loads with
 * the default address. submitted pays by Alipay while the stub answers unpaid, so once the
 * pay-error screen opens, each test can read the stored order back from the server. The tests
 * change the address, the platform coupon or a shop's invoice before submitting. One test lets the
 * stub pay, to read the amount on the result screen.
 */
package com.welvenor.sharemall.ui.good.order;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.dialogShowing;
import static com.welvenor.sharemall.GoodsScreens.result;
import static com.welvenor.sharemall.GoodsScreens.row;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.ui.personal.address.AddressManageActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From Main's cart: the address, the coupons and a shop's invoice of the order to place. */
@RunWith(RobolectricTestRunner.class)
public class FillOrderFromCartTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Reset because the pay-result test sets the static stub to paid.
        PayTask.setUserPays(false);
        ShopTestSupport.stopServer();
    }

    /** The Denim Jacket (199.00) checked out from the cart; the order loads with the default address. */
    private static FillOrderActivity checkOut() {
        // The item is added before Main starts, so the cart tab loads with it already there.
        ApiClient.create(ShopCartApi.class).addToCart("1021", "1").blockingFirst();
        Activity main = startLoggedIn();
        tap(main.findViewById(R.id.rb_shopping_car));
        // Waits for the cart row to be listed; it is then selected through the select-all control.
        row(main.findViewById(R.id.xrv_data), "Denim Jacket");
        tap(main.findViewById(R.id.ll_all));
        tap(main.findViewById(R.id.tv_confirm));
        FillOrderActivity fill = next(main);
        // The wait ends once the default address text shows in the order list.
        await(() -> showing(fill.findViewById(R.id.rv_order), "Shanghai Shanghai City Xuhui") != null);
        return fill;
    }

    private static JsonObject submitted(FillOrderActivity fill) {
        tap(fill.findViewById(R.id.cb_ali));
        // PayTask still answers unpaid here, so the order is stored but stays unpaid.
        tap(fill.findViewById(R.id.tv_payment));
        await(fill::isFinishing);
        // The error screen's class shows that the payment did not go through.
        assertEquals(PayErrorActivity.class, next(fill).getClass());
        // The first element is taken as the newest order.
        return ShopServer.store().collection("orders").get(0).getAsJsonObject();
    }

    @Test
    public void pickAnotherAddress() {
        FillOrderActivity fill = checkOut();
        tap(fill.findViewById(R.id.cl_address));
        AddressManageActivity addresses = next(fill);
        // The tapped address returns to the order screen as an activity result, which result
        // delivers.
        tap(row(addresses.findViewById(R.id.xrv_data), "Beijing Beijing City Chaoyang"));
        result(fill, addresses);
        assertShown(showing(fill.findViewById(R.id.rv_order), "Beijing Beijing City Chaoyang"));
        // The stored order carries the picked address id 302 instead of default 301.
        assertEquals("302", submitted(fill).getAsJsonObject("address").get("maid").getAsString());
    }

    @Test
    public void theFirstCouponIsTakenOffUntilTheUserClearsIt() {
        FillOrderActivity fill = checkOut();
        View platformCoupon = (View) fill.findViewById(R.id.tv_coupon).getParent();
        // 199.00 less the automatic 10.00 coupon gives 189.00 before any tap.
        await(() -> "189.00".equals(((TextView) fill.findViewById(R.id.tv_payment_money)).getText().toString()));
        // Tapping the chosen coupon again clears it.
        tap(platformCoupon);
        // Picking the already chosen coupon clears it: the label switches to a count of usable
        // coupons and the total goes back to 199.00.
        tap(rowOf(showing(dialogShowing("10 off 99, all goods"), "10 off 99, all goods")));
        assertShown(showing(platformCoupon, "1张可用"));
        assertEquals("199.00", ((TextView) fill.findViewById(R.id.tv_payment_money)).getText().toString());
        // Picking it once more takes the 10.00 off again, and the label shows the discount.
        tap(platformCoupon);
        tap(rowOf(showing(dialogShowing("10 off 99, all goods"), "10 off 99, all goods")));
        assertShown(showing(platformCoupon, "已优惠¥10.00"));
        assertEquals("10.00", submitted(fill).get("order_coupon_amount").getAsString());
    }

    @Test
    public void askForACompanyInvoice() {
        FillOrderActivity fill = checkOut();
        RecyclerView rows = fill.findViewById(R.id.rv_order);
        tap(rows.findViewById(R.id.rl_invoice));
        InvoiceActivity invoice = next(fill);
        // Goods-detail content with the company type needs both the name and the code filled
        // before submit is accepted.
        tap(invoice.findViewById(R.id.rb_content_good));
        tap(invoice.findViewById(R.id.rb_company));
        ((EditText) invoice.findViewById(R.id.et_company_name)).setText("Acme");
        ((EditText) invoice.findViewById(R.id.et_company_code)).setText("91310000");
        tap(invoice.findViewById(R.id.bt_submit));
        // Hands the invoice back to the order screen as the activity result.
        result(fill, invoice);
        assertShown(showing(rows, "商品明细"));
        JsonObject invoiced = submitted(fill).getAsJsonObject("invoice");
        // The company name is stored under invoice_type in the order's invoice.
        assertEquals("Acme", invoiced.get("invoice_type").getAsString());
        assertEquals("91310000", invoiced.get("invoice_code").getAsString());
    }

    @Test
    public void thePayResultShowsTheAmountPaidOnce() {
        FillOrderActivity fill = checkOut();
        // Set before payment so the Alipay stub reports success and the result screen opens
        // instead of the error screen.
        PayTask.setUserPays(true);
        tap(fill.findViewById(R.id.cb_ali));
        tap(fill.findViewById(R.id.tv_payment));
        await(fill::isFinishing);
        PayResultActivity paid = next(fill);
        // 189.00 is the jacket's 199.00 less the automatic 10.00 coupon.
        await(() -> showing(paid.findViewById(R.id.xrv_data), "实付：¥189.00") != null);
    }
}
