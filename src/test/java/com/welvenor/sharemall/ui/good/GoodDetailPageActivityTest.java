/*
 * Opens the goods detail through the cart's recommendations on a logged-in Main, with the local
 * shop server running, and drives its controls. Outcomes are checked both on screen and in the
 * server store's collections. Server-side changes and lists loaded later are checked through
 * await. The tests cover the favourite toggle, the spec dialog for the cart and for buy now,
 * taking a coupon, the service sheet and customer chat, comment pictures, leaving for the store,
 * messages and Main's cart tab, the seckill version, and the earnings share tab.
 */
package com.welvenor.sharemall.ui.good;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.dialog;
import static com.welvenor.sharemall.GoodsScreens.dialogShowing;
import static com.welvenor.sharemall.GoodsScreens.frames;
import static com.welvenor.sharemall.GoodsScreens.goodsFromCart;
import static com.welvenor.sharemall.GoodsScreens.row;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonPrimitive;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.sobot.chat.SobotApi;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The goods detail from the cart's recommendations, its footer, rows, sheets and tabs. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailPageActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void favouriteAddToCartAndBuyNow() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Cotton T-shirt");
        assertShown(showing(detail.findViewById(R.id.xrv_good), "¥59.00"));
        // A goods without a group shows no group size ("null人团").
        assertNull(showing(detail.findViewById(R.id.xrv_good), "null人团"));

        tap(detail.findViewById(R.id.cb_collect));
        // contains compares JSON elements, so the favourite must be stored as the string "101"; a
        // numeric 101 would not match.
        await(() -> ShopServer.store().collection("favourites").contains(new JsonPrimitive("101")));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping again must remove it, so the toggle is checked in both directions.
        tap(detail.findViewById(R.id.cb_collect));
        await(() -> !ShopServer.store().collection("favourites").contains(new JsonPrimitive("101")));

        tap(detail.findViewById(R.id.tv_add_shop_cart));
        Dialog buy = dialog(R.id.rl_btn);
        RecyclerView specs = buy.findViewById(R.id.rv_number);
        // The sold-out spec is refused; the second one goes into the cart.
        tap(row(specs, "Black M"));
        // After the refusal the dialog stays open, so the same dialog and list are used for the
        // next spec.
        tap(buy.findViewById(R.id.rl_btn));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        tap(row(specs, "White L"));
        tap(buy.findViewById(R.id.rl_btn));
        await(() -> ShopServer.store().collection("cart").size() == 1);
        // Only the second spec reaches the cart: one entry, with ivid 1012.
        assertEquals("1012", ShopServer.store().collection("cart").get(0).getAsJsonObject().get("ivid").getAsString());

        tap(detail.findViewById(R.id.tv_buy));
        // The buy button reuses the same dialog, where White L is still selected, so confirming
        // goes straight to the fill order with spec 1012.
        tap(buy.findViewById(R.id.rl_btn));
        FillOrderActivity fill = next(detail);
        // The extra is a serialized List, so this cast is unchecked; the warning is suppressed on
        // the method for it.
        List<ShopCartEntity> carts = (List<ShopCartEntity>) fill.getIntent().getSerializableExtra("shop_carts");
        assertEquals("1012", carts.get(0).getList().get(0).getIvid());
    }

    @Test
    public void takeACouponOfTheGoods() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Cotton T-shirt");
        tap(detail.findViewById(R.id.ll_coupon));
        View coupons = dialogShowing("领取");
        tap(rowOf(showing(coupons, "领取")));
        // The coupon list is matched as text, so coupon_id must be stored as the string "45"; a
        // numeric 45 would not match.
        await(() -> ShopServer.store().collection("my_coupons").toString().contains("\"coupon_id\":\"45\""));
        // Once the coupon is taken, its take button text disappears from the sheet while the
        // coupon's threshold text stays.
        await(() -> showing(coupons, "领取") == null);
        assertShown(showing(coupons, "满120.00元可用"));
    }

    @Test
    public void servicePromisesAndCustomerService() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Cotton T-shirt");
        tap(detail.findViewById(R.id.ll_service));
        Dialog promises = dialog(R.id.rv_param);
        assertShown(showing(promises.getWindow().getDecorView(), "Unused goods can be returned within 7 days of receipt"));
        tap(promises.findViewById(R.id.tv_confirm));

        // The chat count is read before tapping, so the check is an increase of one, whatever
        // chats earlier tests opened.
        int chats = SobotApi.getChats().size();
        tap(detail.findViewById(R.id.ll_footer).findViewById(R.id.iv_server));
        await(() -> SobotApi.getChats().size() == chats + 1);
    }

    @Test
    public void commentsWithPicturesOpenThePreview() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Cotton T-shirt");
        tap(showing(detail.findViewById(R.id.tab_layout), "评价"));
        frames(detail);
        tap(detail.findViewById(R.id.rb_pic));
        View frame = detail.findViewById(R.id.frame);
        await(() -> showing(frame, "Fits well and feels soft.") != null);
        // With the picture filter on, the comment without pictures is not shown.
        assertNull(showing(frame, "Good value."));
        RecyclerView pictures = frame.findViewById(R.id.rv_img);
        tap(pictures.getChildAt(0));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
        // The preview starts at the first picture; the default of -1 would mean the position extra
        // was missing.
        assertEquals(0, preview.getIntExtra("selected_image_position", -1));
    }

    @Test
    public void leaveForTheStoreTheCartAndMessages() {
        Activity main = startLoggedIn();
        GoodDetailPageActivity detail = goodsFromCart(main, "Cotton T-shirt");
        tap(detail.findViewById(R.id.rl_store));
        Activity store = next(detail);
        assertEquals(StoreDetailActivity.class, store.getClass());
        // The store id travels as a string extra.
        assertEquals("1", store.getIntent().getStringExtra("store_id"));

        tap(detail.findViewById(R.id.iv_menu));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.menu1));
        assertEquals(RecentContactsActivity.class, next(detail).getClass());

        // The title bar's cart goes back to Main on its cart tab.
        tap(main.findViewById(R.id.rb_home));
        tap(detail.findViewById(R.id.rl_content).findViewById(R.id.iv_shop_car));
        // Home was checked just before, so the cart tab being checked here can only come from the
        // title bar's tap, and the detail finishes to reveal Main.
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_shopping_car)).isChecked());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theSeckillVersionOfAGoodsOpens() {
        Activity main = startLoggedIn();
        // The blocking add makes sure the jacket is in the cart on the server before the cart is
        // opened.
        ApiClient.create(ShopCartApi.class).addToCart("1021", "1").blockingFirst();
        GoodDetailPageActivity detail = goodsFromCart(main, "Denim Jacket");
        tap(detail.findViewById(R.id.ll_join_second_goods));
        GoodDetailPageActivity seckill = next(detail);
        // The seckill version opens as a separate goods detail, item 109, on top of the first.
        assertEquals("109", seckill.getIntent().getStringExtra("item_id"));
        RecyclerView rows = seckill.findViewById(R.id.xrv_good);
        await(() -> showing(rows, "距秒杀开始") != null);
    }

    @Test
    public void theEarningShareOpensTheMaterials() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Cotton T-shirt");
        tap(detail.findViewById(R.id.tv_extension));
        frames(detail);
        // The share button moves the detail's pager to page 1, where the share-to-friend control
        // is shown.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
        assertShown(detail.findViewById(R.id.tv_share_friend));
    }
}
