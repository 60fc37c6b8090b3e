/*
 * Opens the seckill zone from the home tab's seckill floor and checks its scene tabs: three of
 * them, current first and tomorrow's last. It then opens a goods from the second scene. Waits use
 * await, because tabs and the pager fill only after the server's scenes arrive; the loading dialog
 * is expected to close once they do.
 */
package com.welvenor.sharemall.ui.home.seckill;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.frames;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.home.HomeFloors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the home tab's seckill floor: the seckill zone's scene tabs, each listing its goods, which open their detail. */
@RunWith(RobolectricTestRunner.class)
public class SeckillAreaActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void browseTheScenesAndOpenAGoods() {
        Activity main = startLoggedIn();
        tap(HomeFloors.floor(HomeFloors.homePage(main), 9).findViewById(R.id.tv_all_seckill));
        SeckillAreaActivity zone = next(main);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) zone.findViewById(R.id.tl_group)).getChildAt(0);
        // Three tabs means two scenes plus the tomorrow tab, matching the home floor's count.
        await(() -> tabs.getChildCount() == 3);
        // The spinner goes once the scenes are in.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Only the start of each title is compared, since the second line holds the status.
        assertTrue(((TextView) tabs.getChildAt(0)).getText().toString().startsWith("On now"));
        // The tomorrow scene is titled by its start, midnight, as the server's scenes are by theirs (it read "null").
        assertTrue(((TextView) tabs.getChildAt(2)).getText().toString().startsWith("00:00"));

        // The second scene is selected before the pager is searched, so "Denim Jacket" is found
        // among that scene's goods.
        tap(tabs.getChildAt(1));
        frames(zone);
        View pager = zone.findViewById(R.id.vp_group);
        await(() -> showing(pager, "Denim Jacket") != null);
        tap(rowOf(showing(pager, "Denim Jacket")));
        GoodDetailPageActivity detail = next(zone);
        // The detail screen's intent carries the goods id 109 as a string extra.
        assertEquals("109", detail.getIntent().getStringExtra("item_id"));
    }
}
