/*
 * Drives the group goods from the cart's recommendations through five paths: joining a team from
 * the strip, buying alone, joining from the team list, starting and paying a group, and opening a
 * promotion group. order is the shared path: it picks the Black spec, waits for the fill order's
 * address, submits with the Ali option, and checks that the newest server order charges the amount
 * the fill order showed. It then returns the screen started next. newestOrder reads the first
 * entry of the orders collection, and team finds a groupon team by its id. tearDown clears
 * PayTask's pay flag before stopping the server, so a paying test cannot make later tests pay.
 */
package com.welvenor.sharemall.ui.good;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.dialog;
import static com.welvenor.sharemall.GoodsScreens.goodsFromCart;
import static com.welvenor.sharemall.GoodsScreens.row;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.ui.good.order.GrouponPayResultActivity;
import com.welvenor.sharemall.ui.good.order.OrderPayOnlineActivity;
import com.welvenor.sharemall.ui.home.groupon.GrouponTeamListActivity;
import com.welvenor.sharemall.ui.personal.groupon.MineGrouponActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group goods (Bluetooth Earphones, teams of 2), from the cart's recommendations. */
@RunWith(RobolectricTestRunner.class)
public class GrouponGoodsTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        PayTask.setUserPays(false);
        ShopTestSupport.stopServer();
    }

    /**
     * Picks the black spec in the buy dialog, confirms and submits the order with Alipay; the order
     * charges what the fill order showed. Returns the pay outcome's screen.
     */
    private static Activity order(Activity from) {
        Dialog buy = dialog(R.id.rl_btn);
        tap(row(buy.findViewById(R.id.rv_number), "Black"));
        tap(buy.findViewById(R.id.rl_btn));
        FillOrderActivity fill = next(from);
        // Waiting for the address row makes sure the fill order's data has arrived before the
        // amount is read and the order is submitted.
        await(() -> showing(fill.findViewById(R.id.rv_order), "Shanghai Shanghai City Xuhui") != null);
        TextView amount = fill.findViewById(R.id.tv_payment_money);
        assertShown(amount);
        tap(fill.findViewById(R.id.cb_ali));
        tap(fill.findViewById(R.id.tv_payment));
        // The fill order finishing marks the submission as done; only then does the server hold
        // the new order to compare.
        await(fill::isFinishing);
        // Compared as text, so the server's order_amount must be formatted exactly as the screen
        // shows it.
        assertEquals(newestOrder().get("order_amount").getAsString(), amount.getText().toString());
        return next(fill);
    }

    private static JsonObject newestOrder() {
        // Index 0 is taken as the newest, so this relies on the store putting new orders first.
        return ShopServer.store().collection("orders").get(0).getAsJsonObject();
    }

    private static JsonObject team(String id) {
        for (JsonElement team : ShopServer.store().collection("groupon_teams")) {
            if (id.equals(team.getAsJsonObject().get("group_team_id").getAsString())) {
                return team.getAsJsonObject();
            }
        }
        // Fails the test when no team in the store has that id.
        throw new AssertionError("No team " + id);
    }

    @Test
    public void joinATeamFromTheStripThenSeeTheTeamJoined() {
        Activity main = startLoggedIn();
        GoodDetailPageActivity detail = goodsFromCart(main, "Bluetooth Earphones");
        RecyclerView teams = detail.findViewById(R.id.rv_group);
        tap(row(teams, "Kai的团").findViewById(R.id.sctv_join));
        order(detail);
        assertEquals("1201", newestOrder().get("group_team_id").getAsString());
        // Joining a team charges 69.00 for the goods, while buying alone charges 99.00, as the
        // next test checks.
        assertEquals("69.00", newestOrder().get("goods_amount").getAsString());

        // The goods opened again: buying once more shows the team already joined.
        GoodDetailPageActivity again = goodsFromCart(main, "Bluetooth Earphones");
        tap(again.findViewById(R.id.tv_buy));
        Dialog joined = dialog(R.id.tv_cancel);
        // With the user already in a team, buy now brings up a confirm dialog instead of the spec
        // dialog; confirming opens the result screen of team 1201.
        tap(joined.findViewById(R.id.tv_confirm));
        GrouponPayResultActivity myTeam = opened(again);
        assertEquals("1201", ((OrderPayEntity) myTeam.getIntent().getSerializableExtra("order_entity")).getGroup_team_id());
    }

    @Test
    public void buyTheGoodsAloneAtItsOwnPrice() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Bluetooth Earphones");
        tap(detail.findViewById(R.id.tv_add_shop_cart));
        order(detail);
        // A plain purchase has order_type 0; the started group below has 9.
        assertEquals(0, newestOrder().get("order_type").getAsInt());
        assertEquals("99.00", newestOrder().get("goods_amount").getAsString());
    }

    @Test
    public void joinATeamFromTheTeamList() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Bluetooth Earphones");
        tap(detail.findViewById(R.id.tv_group_more));
        GrouponTeamListActivity list = next(detail);
        tap(row(list.findViewById(R.id.xrv_data), "Mei的团").findViewById(R.id.sctv_join));
        order(list);
        assertEquals("1202", newestOrder().get("group_team_id").getAsString());
    }

    @Test
    public void startAGroupPayItAndFindItInMyGroupons() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Bluetooth Earphones");
        tap(detail.findViewById(R.id.tv_buy));
        // Set before order runs, so the payment it submits reports the user as paid.
        PayTask.setUserPays(true);
        GrouponPayResultActivity result = (GrouponPayResultActivity) order(detail);
        JsonObject order = newestOrder();
        assertEquals(9, order.get("order_type").getAsInt());
        // The new team's left_number of 2 matches the remaining count the result list is awaited
        // to show next.
        assertEquals(2, team(order.get("group_team_id").getAsString()).get("left_number").getAsInt());

        await(() -> showing(result.findViewById(R.id.xrv_data), "还差2人成团") != null);
        tap(result.findViewById(R.id.tv_join));
        // The share dialog opened by the join button is dismissed, so the next tap reaches the
        // result screen.
        dialog(R.id.tv_share_friend).dismiss();
        tap(result.findViewById(R.id.ll_my_order));
        MineGrouponActivity mine = next(result);
        // The order number label is built from the first main order, so the same text can be found
        // in My Groupons.
        String orderNo = "订单编号：" + order.getAsJsonArray("mainOrders").get(0).getAsJsonObject().get("order_no").getAsString();
        View orders = mine.findViewById(R.id.vp_group);
        // The stand-in learns of no payment but a test's own: the order waits, and paying shows its amount once.
        await(() -> showing(orders, orderNo) != null && showing(rowOf(showing(orders, orderNo)), "去支付").getGlobalVisibleRect(new Rect()));
        // The pay button is taken from the row holding this order number, not the first one on
        // screen, so another waiting order cannot be picked.
        tap(showing(rowOf(showing(orders, orderNo)), "去支付"));
        OrderPayOnlineActivity pay = opened(mine);
        assertShown(showing(pay.getWindow().getDecorView(), "确认支付 ¥77.00"));
    }

    @Test
    public void openAPromotionGroup() {
        GoodDetailPageActivity detail = goodsFromCart(startLoggedIn(), "Bluetooth Earphones");
        tap(detail.findViewById(R.id.tv_extension));
        Dialog sheet = dialog(R.id.tv_confirm);
        TextView rules = sheet.findViewById(R.id.tv_remark);
        // The rules text arrives after the sheet opens; waiting for it shows the sheet has its
        // data before confirming.
        await(() -> rules.getText().toString().startsWith("Members open groups"));
        // The count before confirming gives the index of the new team, which must be appended at
        // the end and marked with is_extension 1.
        int teams = ShopServer.store().collection("groupon_teams").size();
        tap(sheet.findViewById(R.id.tv_confirm));
        await(() -> ShopServer.store().collection("groupon_teams").size() == teams + 1);
        JsonObject team = ShopServer.store().collection("groupon_teams").get(teams).getAsJsonObject();
        assertEquals(1, team.get("is_extension").getAsInt());
        assertTrue(opened(detail) instanceof GrouponPayResultActivity);
    }
}
