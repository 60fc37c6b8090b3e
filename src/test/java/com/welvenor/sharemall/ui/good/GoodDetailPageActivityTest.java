package com.welvenor.sharemall.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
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

/** A4: the goods detail page loads the goods, favourites them, and adds a chosen spec to the cart or buys it now. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailPageActivityTest {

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
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void favouriteAddToCartAndBuyNow() {
        Intent intent = new Intent().putExtra("item_id", "101");
        GoodDetailPageActivity activity = Robolectric.buildActivity(GoodDetailPageActivity.class, intent).setup().get();
        RecyclerView detail = activity.findViewById(R.id.xrv_good);
        await(() -> detail.getAdapter() != null && detail.getAdapter().getItemCount() > 2);

        activity.findViewById(R.id.cb_collect).performClick();
        await(() -> ShopServer.store().collection("favourites").contains(new JsonPrimitive("101")));
        activity.findViewById(R.id.cb_collect).performClick();
        await(() -> !ShopServer.store().collection("favourites").contains(new JsonPrimitive("101")));

        activity.findViewById(R.id.tv_add_shop_cart).performClick();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        Dialog dialog = ((GoodsBuyDialogFragment) page.getChildFragmentManager().getFragments().get(0)).getDialog();
        RecyclerView specs = dialog.findViewById(R.id.rv_number);
        await(() -> specs.getChildCount() == 3);
        // The sold-out spec is refused; the second one goes into the cart.
        specs.getChildAt(2).performClick();
        dialog.findViewById(R.id.rl_btn).performClick();
        specs.getChildAt(1).performClick();
        dialog.findViewById(R.id.rl_btn).performClick();
        await(() -> ShopServer.store().collection("cart").size() == 1);
        assertEquals("1012", ShopServer.store().collection("cart").get(0).getAsJsonObject().get("ivid").getAsString());

        activity.findViewById(R.id.tv_buy).performClick();
        dialog.findViewById(R.id.rl_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), next.getComponent().getClassName());
        List<ShopCartEntity> carts = (List<ShopCartEntity>) next.getSerializableExtra("shop_carts");
        assertEquals("1012", carts.get(0).getList().get(0).getIvid());
    }
}
