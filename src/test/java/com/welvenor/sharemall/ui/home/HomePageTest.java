/*
 * Drives Main's home tab under Robolectric against the stub shop server. Each test starts the
 * server, logs in, resolves the selected home page through HomeFloors, and finds floors by their
 * type number, which also scrolls each floor into view. A tap is checked either by the intent
 * recorded for the activity that started the next screen, or by what the server's store now holds,
 * such as coupons taken or groupon reminders. Waits go through idleUntil wherever floors, dialogs
 * or lists fill only after server replies are processed.
 */
package com.welvenor.sharemall.ui.home;

import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.category.CategoryActivity;
import com.welvenor.sharemall.ui.category.CategoryGoodsActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.home.groupon.GrouponAreaActivity;
import com.welvenor.sharemall.ui.home.seckill.SeckillAreaActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.widget.HomeDialog;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's floors, its pop-up, what its floors open, and the category icon. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * The logged-in Main activity. opened() reads only intents this activity started, so screens
     * opened from another activity are read from that activity instead.
     */
    private Activity main;
    /**
     * The home tab's selected page, resolved once in setUp; every floor lookup in the tests starts
     * from it.
     */
    private HomeCategoryFragment page;

    /**
     * The order is needed: the server must run before login, and touch mode must be set before
     * Main and its views are built.
     */
    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // As after a user's first touch: focus then follows taps, not the views as they load.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // homePage waits for the pager's adapter before it reads the current page, so page is
        // never taken from an empty pager.
        main = ShopTestSupport.startLoggedIn();
        page = HomeFloors.homePage(main);
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /** The screen the last tap opened, as the intent that opens it. */
    private Intent opened() {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started screens in order; null means the last tap started nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    /**
     * The cast fails on any view that is not a TextView; callers pass only tabs, titles and
     * labels.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void browseTheHomeFloors() {
        assertShown(HomeFloors.floor(page, 2).findViewById(R.id.cb_banner));
        // One seckill tab per scene, then tomorrow's, labelled by its start time.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) HomeFloors.floor(page, 9).findViewById(R.id.stl_title)).getChildAt(0);
        // Two scene tabs plus tomorrow's make three, and tomorrow's is the last one, at index 2.
        assertEquals(3, tabs.getChildCount());
        // Each tab shows its time label, then its status on a second line, joined by a newline.
        assertEquals("On now\n抢购中", text(tabs.getChildAt(0)));
        assertEquals("00:00\n即将开始", text(tabs.getChildAt(2)));
        // The hot goods floor lists the hot goods.
        View hot = HomeFloors.floor(page, 6);
        assertEquals("热销商品", text(hot.findViewById(R.id.tv_check_all)));
        RecyclerView goods = hot.findViewById(R.id.rv_floor);
        // getItemCount counts adapter items rather than drawn rows, so 3 means all three hot goods
        // reached the floor; the next check only needs the first row drawn.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertShown(goods.getChildAt(0));
        // The store floor is titled as recommended stores and keeps its check-all link.
        View stores = HomeFloors.floor(page, 8);
        assertEquals("推荐店铺", text(stores.findViewById(R.id.tv_check_all)));
        assertShown(stores.findViewById(R.id.tv_title));
    }

    /**
     * Covers the pop-up, then its coupons, and finally checks that the coupons are also in the
     * user's own coupon list on the personal tab.
     */
    @Test
    public void homePopUpThenItsCoupons() {
        // The pop-up shows once its data is in.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeDialog));
        Dialog popUp = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds a single root layout; its second child is the part that
        // opens the coupon list.
        ViewGroup content = (ViewGroup) ((ViewGroup) popUp.findViewById(android.R.id.content)).getChildAt(0);
        tap(content.getChildAt(1));
        // The coupon dialog is added to the fragment hosting the pager, not to the page, so it is
        // looked up under tag "coupon" in the parent's child fragment manager.
        Fragment home = page.getParentFragment();
        assertTrue(idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("coupon") != null));
        DialogFragment coupons = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("coupon");
        RecyclerView rows = coupons.getView().findViewById(R.id.rv_coupon);
        // A header, then the three home coupons.
        assertTrue(idleUntil(() -> rows.getChildCount() == 4));
        assertShown(rows.getChildAt(1));
        // The pop-up shows them as got: they are in my coupons.
        tap(coupons.getView().findViewById(R.id.iv_close));
        // The coupons are checked through the personal tab: switch to it, then open its coupon
        // entry.
        tap(main.findViewById(R.id.rb_mine));
        Activity mine = open(main, R.id.ll_coupon);
        shown(mine, "15 off 120, Welvenor Official");
        shown(mine, "8 off 60, Global Buy");
    }

    /**
     * Each opened() call removes one intent, so every tap on Main is followed by exactly one
     * check. The sub-floor page's goods intent is read from that page, because that page starts
     * it.
     */
    @Test
    public void floorEntriesOpenTheirScreens() {
        View floor = HomeFloors.floor(page, 3);
        // The news floor's first headline opens a web view of type 3 whose content is HTML markup.
        tap(((ViewGroup) floor.findViewById(R.id.tv_banner)).getChildAt(0));
        Intent news = opened();
        assertEquals(BaseWebviewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(3, news.getIntExtra("webview_type", 0));
        assertTrue(news.getStringExtra("webview_content").startsWith("<p>"));

        tap(HomeFloors.floor(page, 9).findViewById(R.id.tv_all_seckill));
        assertEquals(SeckillAreaActivity.class.getName(), opened().getComponent().getClassName());
        tap(HomeFloors.floor(page, 12).findViewById(R.id.tv_all_group));
        assertEquals(GrouponAreaActivity.class.getName(), opened().getComponent().getClassName());
        tap(HomeFloors.floor(page, 6).findViewById(R.id.ll_title));
        Intent hot = opened();
        assertEquals(CategoryGoodsActivity.class.getName(), hot.getComponent().getClassName());
        // The hot goods flag is passed as the string "1", not as an int extra.
        assertEquals("1", hot.getStringExtra("category_mc_hot_goods"));

        // The "Weekly picks" shortcut opens a sub-floor page with its own title and floors.
        RecyclerView shortcuts = (RecyclerView) HomeFloors.floor(page, 4);
        // Child index 4 is the fifth shortcut, the one labelled "Weekly picks".
        tap(shortcuts.getChildAt(4));
        FloorActivity picks = ShopTestSupport.next(main);
        // The title comes with the page's floors.
        assertTrue(idleUntil(() -> "Weekly picks".equals(picks.getTitleView().getText().toString())));
        // The sub-floor page keeps its own HomeCategoryFragment in fl_fragment, so HomeFloors
        // works on it just as it does on Main's page.
        HomeCategoryFragment picksPage = (HomeCategoryFragment) picks.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        RecyclerView picked = HomeFloors.floor(picksPage, 10).findViewById(R.id.rv_floor);
        assertEquals(2, picked.getAdapter().getItemCount());
        tap(picked.getChildAt(0));
        // Read from picks rather than main, because the goods row belongs to the sub-floor page.
        Intent goods = shadowOf(picks).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("item_id"));

        // Last: the store row opens the store with a shared-element transition, which holds Main.
        tap(((RecyclerView) HomeFloors.floor(page, 8).findViewById(R.id.rv_floor)).getChildAt(0));
        // The store floor's first row opens store 1, whose id is passed as a string extra.
        Intent store = opened();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("store_id"));
    }

    @Test
    public void receiveACouponFromTheCouponFloor() {
        // Tapping the coupon floor opens a dialog fragment on the page itself, tagged "Coupon",
        // unlike the pop-up's "coupon" on the parent.
        tap(HomeFloors.floor(page, 11).findViewById(R.id.ll_coupon));
        assertTrue(idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("Coupon") != null));
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("Coupon");
        // The dialog's root holds the coupon list as its first child; the wait on 5 counts adapter
        // items, not drawn rows.
        RecyclerView coupons = (RecyclerView) ((ViewGroup) dialog.getView()).getChildAt(0);
        assertTrue(idleUntil(() -> coupons.getAdapter().getItemCount() == 5));
        // The fourth coupon (45) is not taken yet: its button takes it.
        coupons.scrollToPosition(3);
        assertTrue(idleUntil(() -> coupons.getLayoutManager().findViewByPosition(3) != null));
        // The take button is the third child of the row's inner layout; its first child is the
        // label that switches to 已领取.
        View take = ((ViewGroup) ((ViewGroup) ((ViewGroup) coupons.getLayoutManager().findViewByPosition(3)).getChildAt(0)).getChildAt(2));
        tap(take);
        // The id is looked for with its JSON quotes, so only the string "45" in the collection
        // matches.
        assertTrue(idleUntil(() -> ShopServer.store().collection("my_coupons").toString().contains("\"45\"")));
        assertTrue(idleUntil(() -> "已领取".equals(text(((ViewGroup) take).getChildAt(0)))));
    }

    @Test
    public void seckillAndGrouponGoodsInTheirFloors() {
        RecyclerView seckill = HomeFloors.floor(page, 9).findViewById(R.id.rv_seckill);
        assertTrue(idleUntil(() -> seckill.getChildCount() > 0));
        tap(seckill.getChildAt(0));
        Intent goods = opened();
        assertEquals(GoodDetailPageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("104", goods.getStringExtra("item_id"));
        // The groupon goods not started yet offer a reminder, which the server keeps.
        TextView remind = HomeFloors.floor(page, 12).findViewById(R.id.sctv_join);
        assertEquals("提醒我", text(remind));
        tap(remind);
        assertTrue(idleUntil(() -> ShopServer.store().collection("groupon_reminders").toString().contains("107")));
        // The floor is looked up again rather than reusing remind, so the check reads the view the
        // floor draws now.
        assertTrue(idleUntil(() -> "已预约".equals(text(HomeFloors.floor(page, 12).findViewById(R.id.sctv_join)))));
    }

    @Test
    public void browseCategoriesFromTheCategoryIcon() {
        // The category icon sits on the fragment hosting the pager, outside the page's own view.
        tap(page.getParentFragment().getView().findViewById(R.id.iv_category));
        CategoryActivity categories = ShopTestSupport.next(main);
        RecyclerView second = categories.findViewById(R.id.rv_goods);
        assertTrue(idleUntil(() -> second.getChildCount() > 2));
        // The refresh header, then the first category's "T-shirts" and "Jackets".
        tap(second.getChildAt(1));
        Intent goods = shadowOf(categories).getNextStartedActivity();
        assertEquals(CategoryGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("11", goods.getStringExtra("category_mc_id"));
    }
}
