/*
 * Checks entity getters that derive display text, flags and totals from server fields. Most
 * entities are built the way the app receives them: parse turns single quotes into double quotes
 * and Gson reads the result. One test each covers goods buyability, prices and counts; order
 * status and button texts; refund status texts; the cart subtotal; the list of goods after a
 * failed payment; and VIP progress. Cart entities are built with setters rather than parsed.
 */
package com.welvenor.sharemall.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.data.entity.order.RefundListEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The getters that compute from what the server sent: they are read as the server's JSON gives
 * the entities (Gson, as Retrofit parses them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ComputedGettersTest {

    /**
     * Gson keeps no state between calls, so one instance serves all tests.
     */
    private static final Gson GSON = new Gson();

    /**
     * Every single quote becomes a double quote, so no JSON value here may contain an apostrophe.
     * For example, {'status':5} becomes {"status":5} before Gson reads it.
     */
    private static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void goodsCanBeBoughtOnSaleInStockAndBeforeTheSeckillEnds() {
        // Status 5 with stock 3 is the buyable case. Prices and share arrive as strings, which the
        // getters turn into numbers.
        GoodsDetailedEntity plain = parse("{'status':5,'stock':'3','price':'12.5','old_price':'20',"
                + "'share':'1.234','deal_num':'12345'}", GoodsDetailedEntity.class);
        assertFalse(plain.unableBuy());
        // The string price 12.5 is shown with the yuan sign and two decimals, and 20 becomes
        // ¥20.00.
        assertEquals("¥12.50", plain.getShowPrice());
        assertEquals("¥20.00", plain.getShowOldPrice());
        // The share 1.234 is cut to two decimals, 1.23, and with this share getShareShow is true.
        assertEquals("1.23", plain.getShareString());
        assertTrue(plain.getShareShow());
        // 12345 deals are shown in units of ten thousand: 12345 / 10000 = 1.2345, kept to one
        // decimal as 1.2.
        assertEquals("1.2万", plain.transferDealNum());

        // Each of these two goods fails one condition: the first has status 4 instead of 5, the
        // second has stock 0 with status 5.
        assertTrue(parse("{'status':4,'stock':'3'}", GoodsDetailedEntity.class).unableBuy());
        assertTrue(parse("{'status':5,'stock':'0'}", GoodsDetailedEntity.class).unableBuy());

        // The seckill template leaves only the server time open. The activity runs from 10:00 to
        // 12:00 on the same day.
        String seckill = "{'status':5,'stock':'3','activity_type':1,'now_time':'%s',"
                + "'meItemActivity':{'start_time':'2020-01-01 10:00:00','end_time':'2020-01-01 12:00:00'}}";
        // At 11:00 the activity is running, so the goods stay buyable.
        GoodsDetailedEntity running = parse(String.format(seckill, "2020-01-01 11:00:00"), GoodsDetailedEntity.class);
        assertTrue(running.isSecKill());
        // Both times come back in milliseconds: 12:00 minus 11:00 is 3,600,000 ms, one hour.
        assertEquals(3600000L, running.getSecKillEndTime() - running.getServiceTime());
        assertFalse(running.unableBuy());
        // One second past the end time these goods can no longer be bought, even though status and
        // stock would allow it.
        assertTrue(parse(String.format(seckill, "2020-01-01 12:00:01"), GoodsDetailedEntity.class).unableBuy());
    }

    @Test
    public void orderActionsFollowStatusAndGroupTeam() {
        // An order without mainOrders is not a group order, and isGroupOrder reports -1. Status 0
        // gives the unpaid texts, with a cancel button on the left and a pay button on the right.
        OrderDetailedEntity unpaid = parse("{'status':0}", OrderDetailedEntity.class);
        assertEquals(-1, unpaid.isGroupOrder());
        assertEquals("待付款", unpaid.getStatusFormat());
        assertEquals("取消订单", unpaid.getLeftButtonStr());
        assertEquals("去支付", unpaid.getRightButtonStr());
        assertTrue(unpaid.getRightStrBoolean());

        // The group template puts a team status inside the first sku of the first main order.
        // isGroupOrder returns 0 when that team status is 0.
        String group = "{'status':%d,'mainOrders':[{'orderSkus':[{'team_info':{'status':%d}}]}]}";
        // A paid order (status 1) with a forming team (team status 0) shows the group status text
        // and an invite button in place of the paid texts checked below.
        OrderDetailedEntity forming = parse(String.format(group, 1, 0), OrderDetailedEntity.class);
        assertEquals(0, forming.isGroupOrder());
        assertEquals("拼团中", forming.getStatusFormat());
        assertEquals("邀请好友参团", forming.getRightButtonStr());
        // Team status 2 on a paid order turns the right button into delete, and getRightStrBoolean
        // becomes false.
        OrderDetailedEntity failed = parse(String.format(group, 1, 2), OrderDetailedEntity.class);
        assertEquals("删除订单", failed.getRightButtonStr());
        assertFalse(failed.getRightStrBoolean());

        // Without a team, status 1 reads as awaiting shipment, with a reminder button for which
        // getRightStrBoolean is false.
        OrderDetailedEntity paid = parse("{'status':1}", OrderDetailedEntity.class);
        assertEquals("待发货", paid.getStatusFormat());
        assertEquals("提醒发货", paid.getRightButtonStr());
        assertFalse(paid.getRightStrBoolean());
        // order_pay_score is divided by 1000 and shown with two decimals: 2500 gives 2.50.
        OrderDetailedEntity delivered = parse("{'status':2,'order_pay_score':'2500'}", OrderDetailedEntity.class);
        assertEquals("查看物流", delivered.getLeftButtonStr());
        assertEquals("确认收货", delivered.getRightButtonStr());
        assertEquals("2.50", delivered.getOrderPayScoreReal());
        // Status 8 has no left button, which comes back as an empty string rather than null, and
        // only delete on the right.
        OrderDetailedEntity cancelled = parse("{'status':8}", OrderDetailedEntity.class);
        assertEquals("", cancelled.getLeftButtonStr());
        assertEquals("删除订单", cancelled.getRightButtonStr());
    }

    @Test
    public void refundStatusIsReadFromStatusForMoneyOnlyAndFromTheStepOtherwise() {
        // For type 1 the text follows status, so status 2 reads as refund success, and no hint
        // title is shown.
        RefundDetailsEntity moneyOnly = parse("{'type':1,'status':2,'refund_status':1}", RefundDetailsEntity.class);
        assertEquals("退款成功", moneyOnly.getStatusToString());
        assertEquals("", moneyOnly.getShowHintTitle());
        // The same codes with type 2 are read from refund_status instead: step 1 reads as
        // applying, and a hint title is shown.
        RefundDetailsEntity goods = parse("{'type':2,'status':2,'refund_status':1}", RefundDetailsEntity.class);
        assertEquals("申请中", goods.getStatusToString());
        assertEquals("温馨提示", goods.getShowHintTitle());
        // Step 3 of a goods return reads as waiting for the goods to be sent back. Status 5 on a
        // money-only refund reads as closed.
        assertEquals("待寄回商品", parse("{'type':2,'refund_status':3}", RefundDetailsEntity.class).getStatusToString());
        assertEquals("退款关闭", parse("{'type':1,'status':5}", RefundDetailsEntity.class).getStatusToString());
        // The after-sales list reads the same codes; its colours match these exact texts.
        assertEquals("退款成功", parse("{'type':2,'refund_status':5}", RefundListEntity.class).getStatusToString());
    }

    @Test
    public void cartSubtotalTakesTheCouponOffTheSumAndAddsPostage() {
        // Before a coupon is chosen, the sum and the postage are the only inputs.
        ShopCartEntity cart = new ShopCartEntity();
        cart.setSumPrice(30f);
        cart.setPostage("6");
        // With no coupon the subtotal is 30 + 6 = 36, and postage 6 shows as ¥6.00.
        assertEquals(36.0, cart.subTotal(), 0.001);
        assertEquals("¥6.00", cart.getShowPostage());
        cart.setChoiceCoupon(parse("{'discount_num':'10'}", com.welvenor.sharemall.data.entity.user.MineCouponEntity.class));
        // The coupon's discount_num comes off the goods sum only: 30 - 10 + 6 = 26.
        assertEquals(26.0, cart.subTotal(), 0.001);
        // A coupon worth more than the sum brings the goods to 0, not below.
        cart.setChoiceCoupon(parse("{'discount_num':'50'}", com.welvenor.sharemall.data.entity.user.MineCouponEntity.class));
        // With the 50 coupon the goods fall to 0, and zero postage then leaves a total of 0 and
        // the free-shipping text.
        cart.setPostage("0");
        assertEquals(0.0, cart.subTotal(), 0.001);
        assertEquals("包邮", cart.getShowPostage());
    }

    @Test
    public void payFailedGoodsListEveryGoodOfEveryCartInOrder() {
        ArrayList<ShopCartEntity> carts = new ArrayList<>();
        // Two carts, the first holding goods a and b and the second holding c, give three entries.
        for (String json : new String[]{"[{'title':'a','num':'1'},{'title':'b','num':'2'}]", "[{'title':'c','num':'3'}]"}) {
            ShopCartEntity cart = new ShopCartEntity();
            List<GoodsDetailedEntity> goods = new ArrayList<>();
            // Gson parses each JSON array straight into GoodsDetailedEntity[], which is copied
            // into the list that setList takes.
            for (GoodsDetailedEntity good : parse(json, GoodsDetailedEntity[].class)) {
                goods.add(good);
            }
            cart.setList(goods);
            carts.add(cart);
        }
        // getGoodsListByShopCart flattens the carts in order, so index 2 is the second cart's only
        // good, c, with num 3.
        List<PayErrorGoods> list = new PayErrorGoods().getGoodsListByShopCart(carts);
        assertEquals(3, list.size());
        assertEquals("a", list.get(0).getTitle());
        assertEquals("c", list.get(2).getTitle());
        assertEquals("3", list.get(2).getNum());
    }

    @Test
    public void vipProgressIsTheMeanShareOfTasksDone() {
        // A rule with no list gives progress 0 rather than failing.
        assertEquals(0f, parse("{}", VipRuleEntity.class).getProgress(), 0.001f);
        // 1 of 4, and 5 of 2 counted as full: (0.25 + 1) / 2.
        VipRuleEntity rule = parse("{'list':[{'num':1,'total_num':4},{'num':5,'total_num':2}]}", VipRuleEntity.class);
        // The mean share is reported multiplied by 100, so 0.625 is read as 62.5.
        assertEquals(62.5f, rule.getProgress(), 0.001f);
    }
}
