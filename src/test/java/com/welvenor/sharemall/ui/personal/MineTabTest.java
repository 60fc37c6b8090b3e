/*
 * Opens the main screen on the Mine tab through PersonalScreens.mineTab before each test, then
 * checks what the tab shows and where its entries lead. The profile test compares the shown text
 * with the stub server's user record. The entries test taps each id in a table and checks the
 * class of the screen it starts. The last test counts SobotApi chats before and after tapping
 * customer service. The server is started before mineTab because the tab loads its data from it.
 */
package com.welvenor.sharemall.ui.personal;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.mineTab;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sobot.chat.SobotApi;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.personal.address.AddressManageActivity;
import com.welvenor.sharemall.ui.personal.coupon.MineCouponActivity;
import com.welvenor.sharemall.ui.personal.groupon.ExtensionGrouponActivity;
import com.welvenor.sharemall.ui.personal.groupon.MineGrouponActivity;
import com.welvenor.sharemall.ui.personal.growth.MyGrowthActivity;
import com.welvenor.sharemall.ui.personal.integral.MineIntegralActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderActivity;
import com.welvenor.sharemall.ui.personal.refund.OrderRefundActivity;
import com.welvenor.sharemall.ui.personal.setting.SettingActivity;
import com.welvenor.sharemall.ui.personal.userinfo.UserInfoActivity;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab, its entries, and chatting with the platform. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // mineTab returns only once the VIP level text is filled, the last load the tab makes, so
        // each test starts with a populated tab.
        main = mineTab();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void theTabShowsTheProfilePointsAndGrowthLevel() {
        JsonObject user = ShopServer.store().user();
        shown(main, user.get("nickname").getAsString());
        TextView coin = main.findViewById(R.id.tv_coin);
        // The coin count arrives from the server after the tab shows, so it is polled until it
        // equals the stored value.
        assertTrue(idleUntil(() -> user.get("coin").getAsString().equals(coin.getText().toString())));
        shown(main, "Gold member");
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // Each row pairs a view id with the activity class its tap must start; the order-state
        // entries all start MineOrderActivity and differ only in their extras.
        Object[][] entries = {
                {R.id.ll_order, MineOrderActivity.class}, {R.id.tv_wait_pay, MineOrderActivity.class},
                {R.id.tv_wait_send, MineOrderActivity.class}, {R.id.tv_wait_receive, MineOrderActivity.class},
                {R.id.tv_wait_comment, MineOrderActivity.class}, {R.id.tv_refund, OrderRefundActivity.class},
                {R.id.ll_coupon, MineCouponActivity.class}, {R.id.ll_point, MineIntegralActivity.class},
                {R.id.rl_growing, MyGrowthActivity.class}, {R.id.tv_address, AddressManageActivity.class},
                {R.id.tv_follow, MyFollowActivity.class}, {R.id.ll_group, MineGrouponActivity.class},
                {R.id.tv_extension_group, ExtensionGrouponActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.tv_userinfo, UserInfoActivity.class}, {R.id.iv_message, RecentContactsActivity.class}};
        for (Object[] entry : entries) {
            // open waits for the view to show, taps it and takes the started screen, so every
            // entry is checked in turn from the same main activity.
            Activity screen = open(main, (Integer) entry[0]);
            assertEquals(entry[1], screen.getClass());
        }
        // The order states open their own tabs: to pay is the second.
        tap(main.findViewById(R.id.tv_wait_pay));
        // -1 is the default when the extra is missing, so this also fails if no order_state was
        // sent.
        assertEquals(0, ShopTestSupport.next(main).getIntent().getIntExtra("order_state", -1));
    }

    @Test
    public void customerServiceStartsAChatWithThePlatform() {
        // Counted before the tap, so the check holds whatever number of chats already existed.
        int chats = SobotApi.getChats().size();
        tap(main.findViewById(R.id.tv_server));
        assertTrue(idleUntil(() -> SobotApi.getChats().size() == chats + 1));
    }
}
