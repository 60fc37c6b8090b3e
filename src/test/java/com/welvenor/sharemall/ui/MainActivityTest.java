/*
 * Tests MainActivity against the local shop server started through ShopTestSupport. Before and
 * after each test, sticky EventBus events are cleared, and the cached platform info is cleared
 * before each test, so data left by one test cannot satisfy another test's waits. shownPage finds
 * the single visible fragment in the content container, and tapTab taps a tab and checks both its
 * checked state and that page. The tests cover switching tabs by tap and by TabSwitchEvent, the
 * swap between the VIP and member tabs after a role change on restart, the cart badge, the unread
 * count and platform info loaded at start, and one upgrade check per start.
 */
package com.welvenor.sharemall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.bugly.beta.Beta;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.event.ChatUnreadEvent;
import com.welvenor.sharemall.data.event.ShopCartRefreshEvent;
import com.welvenor.sharemall.ui.home.HomePageFragment;
import com.welvenor.sharemall.ui.personal.MineFragment;
import com.welvenor.sharemall.ui.sharemoment.ShareMomentFragment;
import com.welvenor.sharemall.ui.shopcart.ShopCartFragment;
import com.welvenor.sharemall.ui.vip.VIPMemberFragment;
import com.welvenor.sharemall.ui.vip.VipPagerFragment;
import com.welvenor.stubs.server.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main shell's tabs, its state on return, the cart badge and the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // Sticky events stay in the default bus between tests; without this, the badge test's wait
        // could pass on an old ChatUnreadEvent.
        EventBus.getDefault().removeAllStickyEvents();
        // With the platform info nulled, the badge test has to wait for Main to load it again.
        AppConfigCache.getInstance().setPlatformEntity(null);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        ShopTestSupport.stopServer();
    }

    /** The class of the one tab page shown in the content area. */
    private static String shownPage(Activity main) {
        String shown = null;
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl_content && !page.isHidden()) {
                // Fails as soon as a second visible page is found, so a non-null result proves
                // exactly one page is shown; null means none is.
                assertNull("two pages shown", shown);
                shown = page.getClass().getName();
            }
        }
        return shown;
    }

    private static void tapTab(Activity main, int id, Class<?> page) {
        ShopTestSupport.tap(main.findViewById(id));
        assertTrue(((CompoundButton) main.findViewById(id)).isChecked());
        assertEquals(page.getName(), shownPage(main));
    }

    @Test
    public void tappingATabShowsItsPage() {
        Activity main = ShopTestSupport.startLoggedIn();
        assertEquals(HomePageFragment.class.getName(), shownPage(main));
        tapTab(main, R.id.rb_moment, ShareMomentFragment.class);
        // The seed user is a member (role 1): the member tab stands in the VIP tab's place.
        assertEquals(View.GONE, main.findViewById(R.id.rb_VIP).getVisibility());
        tapTab(main, R.id.rb_member, VIPMemberFragment.class);
        tapTab(main, R.id.rb_shopping_car, ShopCartFragment.class);
        tapTab(main, R.id.rb_mine, MineFragment.class);
        tapTab(main, R.id.rb_home, HomePageFragment.class);

        // Other screens ask for a tab through TabSwitchEvent (e.g. the goods page's cart icon).
        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_shopping_car));
        ShopTestSupport.idleUntil(() -> true);
        assertEquals(ShopCartFragment.class.getName(), shownPage(main));
    }

    @Test
    public void aRoleChangeSwapsTheVipTabOnReturn() {
        Activity main = ShopTestSupport.startLoggedIn();
        tapTab(main, R.id.rb_member, VIPMemberFragment.class);

        // The user is no longer a member when the user comes back to Main.
        ShopServer.store().setRole(0);
        // Only the restart callback runs, and the activity and its views stay the same, so the
        // waits below watch Main update the tab bar it already has.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        assertTrue(ShopTestSupport.idleUntil(() -> main.findViewById(R.id.rb_VIP).isShown()));
        assertEquals(View.GONE, main.findViewById(R.id.rb_member).getVisibility());
        // The member tab that was selected is now gone, so the VIP tab must end up checked with
        // its pager page shown.
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_VIP)).isChecked());
        assertEquals(VipPagerFragment.class.getName(), shownPage(main));
    }

    /** The badge: the tab bar's one text view that is not a tab. */
    private static TextView cartBadge(Activity main) {
        // The badge is taken as the first child of the home tab's parent that is not a
        // CompoundButton, so another non-button child placed before it would be returned instead.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.rb_home).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (!(bar.getChildAt(i) instanceof CompoundButton)) {
                return (TextView) bar.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }

    @Test
    public void cartBadgeUnreadCountAndPlatformInfoFollowTheServer() {
        Activity main = ShopTestSupport.startLoggedIn();
        // The unread count and the platform info arrive separately after start, so the test waits
        // for both before asserting on either.
        assertTrue(ShopTestSupport.idleUntil(() -> EventBus.getDefault().getStickyEvent(ChatUnreadEvent.class) != null
                && AppConfigCache.getInstance().getPlatformEntity() != null));
        // With an empty cart the badge is hidden.
        assertFalse(cartBadge(main).isShown());
        assertEquals(0, EventBus.getDefault().getStickyEvent(ChatUnreadEvent.class).unreadNum);
        assertEquals("400-000-0000", AppConfigCache.getInstance().getPlatformEntity().getLiemi_intel_tel());

        // Two goods put in the cart, as the goods page's buy dialog does and then tells Main.
        ShopCartApi cart = ApiClient.create(ShopCartApi.class);
        // blockingFirst makes each add finish on the server before the refresh event is posted, so
        // Main's reload sees both goods.
        cart.addToCart("1011", "1").blockingFirst();
        cart.addToCart("1031", "2").blockingFirst();
        EventBus.getDefault().post(new ShopCartRefreshEvent());
        assertTrue(ShopTestSupport.idleUntil(() -> cartBadge(main).isShown()));
        // Two goods with quantities 1 and 2 give a badge of "2", not 3, so the badge counts cart
        // entries rather than units.
        assertEquals("2", cartBadge(main).getText().toString());
    }

    @Test
    public void mainAsksForAnUpgradeWhenItStarts() {
        // The counter is read before starting, so the check counts only this start of Main,
        // whatever earlier starts in the process did.
        int checks = Beta.getUpgradeCheckCount();
        ShopTestSupport.startLoggedIn();
        assertEquals(checks + 1, Beta.getUpgradeCheckCount());
    }
}
