/*
 * Tests the shopping cart against the stub server in two ways. One is the standalone cart
 * activity, filled through the cart API before it opens. The other is the cart tab of the
 * logged-in main screen. The first test selects lines, raises a quantity, deletes a line through
 * the long-press popup and checks that the checkout intent carries the updated cart. The second
 * types quantities, including one above the stock, then deletes the only line and follows the
 * empty cart's link home. await wraps idleUntil in an assertion, since quantity changes and
 * deletions take effect only after the server answers.
 */
package com.welvenor.sharemall.ui.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.GoodsScreens;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The cart shows the server's lines by store, selects, changes quantities, removes and checks out. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        ShopTestSupport.loginAsSeedUser();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private static void await(BooleanSupplier done) {
        // Fails the test if idleUntil gives up before the condition holds.
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewSelectChangeRemoveAndCheckOut() {
        // blockingFirst makes each add finish on the server before the activity loads the cart.
        ApiClient.create(ShopCartApi.class).addToCart("1021", "2").blockingFirst();
        ApiClient.create(ShopCartApi.class).addToCart("1031", "1").blockingFirst();
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_shop_cart);
        // store 1, jacket, store 2, apples
        await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        View jacket = list.getChildAt(1);
        // Ticking the jacket selects one line, so the confirm label carries a count of 1; the all
        // row then selects both lines and the count becomes 2.
        jacket.findViewById(R.id.cb_good).performClick();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        assertEquals("去下单(1)", confirm.getText().toString());
        activity.findViewById(R.id.ll_all).performClick();
        assertEquals("去下单(2)", confirm.getText().toString());

        // The jacket was added with quantity 2, so one plus gives 3, both on the server and in the
        // adapter's item at position 1.
        jacket.findViewById(R.id.tv_plus).performClick();
        // The server takes the new quantity, then the cart keeps it once the answer is back.
        await(() -> ShopServer.store().collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 3
                && "3".equals(((CartAdapter) list.getAdapter()).getGood(1).getNum()));

        // Long-press the apples, then delete in the popup: the line and its lone store go.
        list.getChildAt(3).performLongClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // Four items minus the apples and the store 2 header leaves two, and the server keeps a
        // single cart line.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, ShopServer.store().collection("cart").size());

        confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checkout intent carries the carts as ShopCartEntity objects, and the jacket's
        // quantity must be the updated 3, not the 2 that was added.
        List<ShopCartEntity> carts = (List<ShopCartEntity>) next.getSerializableExtra("shop_carts");
        assertEquals("3", carts.get(0).getList().get(0).getNum());
    }

    /** From Main's cart tab: a typed quantity is sent, clamped to the stock; the delete popup covers the row; the empty cart leads home. */
    @Test
    public void typeAQuantityThenRemoveTheLine() {
        // One jacket is put in the cart before the main screen starts, so the cart tab shows one
        // line.
        ApiClient.create(ShopCartApi.class).addToCart("1021", "1").blockingFirst();
        Activity main = ShopTestSupport.startLoggedIn();
        ShopTestSupport.tap(main.findViewById(R.id.rb_shopping_car));
        View jacket = GoodsScreens.row(main.findViewById(R.id.xrv_data), "Denim Jacket");
        // The cart's lines take the list's whole width above the two-column recommendations.
        assertEquals(main.findViewById(R.id.xrv_data).getWidth(), jacket.getWidth());
        // The quantity field is found as the view in the jacket row that shows 1.
        EditText quantity = (EditText) ShopTestSupport.showing(jacket, "1");
        ShopTestSupport.assertShown(quantity);
        // Setting the text alone sends the new quantity to the server, with no button press.
        quantity.setText("4");
        await(() -> ShopServer.store().collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 4);
        // Above the stock of 5 the quantity is clamped to it.
        quantity.setText("9");
        await(() -> ShopServer.store().collection("cart").get(0).getAsJsonObject().get("num").getAsInt() == 5);
        assertEquals("5", quantity.getText().toString());

        jacket.performLongClick();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        // The popup takes the row's height, so it lies over the row.
        assertEquals(jacket.getHeight(), popup.getHeight());
        ShopTestSupport.tap(popup.getContentView().findViewById(R.id.tv_delete));
        await(() -> ShopServer.store().collection("cart").size() == 0);
        // Once the cart is empty the list shows a link, and the test waits for it before tapping.
        await(() -> ShopTestSupport.showing(main.findViewById(R.id.xrv_data), "去逛逛") != null);
        ShopTestSupport.tap(ShopTestSupport.showing(main.findViewById(R.id.xrv_data), "去逛逛"));
        // The link switches the main screen to its home tab, so the home radio button must be
        // checked.
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_home)).isChecked());
    }
}
