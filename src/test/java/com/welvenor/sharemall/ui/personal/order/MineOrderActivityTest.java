/*
 * Drives the order list screen under Robolectric against a local shop server that is started and
 * stopped around each test. The test opens the list on one order state and takes the tab fragment
 * the pager shows. It polls until that fragment's adapter holds the seeded orders, confirms
 * receipt of one through its dialog, and polls again until that row has left the list.
 */
package com.welvenor.sharemall.ui.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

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

/** My orders by state, and an action taken from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MineOrderActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    /**
     * Wraps idleUntil in an assertion, so a condition that never comes true fails here instead of
     * letting the next step run on stale data.
     */
    private static void await(BooleanSupplier done) {
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    /** The fragment of the tab the screen shows. */
    private static OrderModuleFragment shownTab(MineOrderActivity page) {
        ViewPager pager = page.findViewById(R.id.vp_group);
        // getItem is asked for the index the pager currently shows; the casts hold only while the
        // adapter is a FragmentPagerAdapter whose items are OrderModuleFragment.
        return (OrderModuleFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void theToReceiveTabListsShippedOrdersAndDropsOneOnceReceived() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class)
                .putExtra("order_state", 2);
        MineOrderActivity page = Robolectric.buildActivity(MineOrderActivity.class, intent).setup().get();
        OrderModuleFragment tab = shownTab(page);
        // The adapter is set only after the list request answers, so the null check must come
        // first; the loop below then requires that both listed orders carry status 2.
        await(() -> tab.adapter != null && tab.adapter.getItems().size() == 2);
        for (OrderDetailedEntity order : tab.adapter.getItems()) {
            assertEquals(2, order.getStatus());
        }
        OrderDetailedEntity first = tab.adapter.getItems().get(0);
        // Confirm receipt from the list: the order leaves this tab.
        page.onOrderFunction2(first);
        // onOrderFunction2 only opens the dialog; nothing changes until its confirm button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Checking both the new size and the absence of that same object rules out a different row
        // being the one dropped.
        await(() -> tab.adapter.getItems().size() == 1 && !tab.adapter.getItems().contains(first));
    }
}
