/*
 * Opens the groupon zone from the home tab's groupon floor, then checks a reminder round trip and
 * a goods row. Tapping 提醒我 adds goods 107 to the server's groupon_reminders, and tapping the 已预约
 * that replaces it removes it again, leaving the collection empty. Each step waits with await,
 * because the tabs, the pager and the server's store change only after replies are processed.
 */
package com.welvenor.sharemall.ui.home.groupon;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.frames;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonPrimitive;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.home.HomeFloors;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the home tab's groupon floor: the groupon zone's categories; a goods offering 提醒我 takes a reminder, a row opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class GrouponAreaActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void remindMeOfAGroupThenOpenAGoods() {
        Activity main = startLoggedIn();
        tap(HomeFloors.floor(HomeFloors.homePage(main), 12).findViewById(R.id.tv_all_group));
        GrouponAreaActivity zone = next(main);
        View pager = zone.findViewById(R.id.vp_group);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) zone.findViewById(R.id.tl_group)).getChildAt(0);
        // The zone is read only once both category tabs exist.
        await(() -> tabs.getChildCount() == 2);

        await(() -> showing(pager, "提醒我") != null);
        tap(showing(pager, "提醒我"));
        // The id is compared as a JSON string element, so a numeric 107 would not match.
        await(() -> ShopServer.store().collection("groupon_reminders").contains(new JsonPrimitive("107")));
        await(() -> showing(pager, "已预约") != null);
        tap(showing(pager, "已预约"));
        // Size 0 shows that cancelling removed the reminder instead of keeping a second record.
        await(() -> ShopServer.store().collection("groupon_reminders").size() == 0);

        tap(showing(tabs, "Home"));
        frames(zone);
        // rowOf lifts the matched title to its row, which is what opens goods 108 on the Home tab.
        tap(rowOf(showing(pager, "Three people, 19.9 each")));
        GoodDetailPageActivity detail = next(zone);
        assertEquals("108", detail.getIntent().getStringExtra("item_id"));
    }
}
