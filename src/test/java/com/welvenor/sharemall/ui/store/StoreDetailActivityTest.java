/*
 * Drives a store's screens with Robolectric against the stub shop server. Each test starts the
 * server, logs in, and taps the home tab's stores floor to reach StoreDetailActivity. The tests
 * then check the store's home and all-goods tabs, follow and unfollow it, and walk its category
 * list and in-store search. Screens fill from server replies after a delay, so every check polls
 * with idleUntil instead of reading at once. The server is stopped after each test.
 */
package com.welvenor.sharemall.ui.store;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.ui.category.CategoryGoodsActivity;
import com.welvenor.sharemall.ui.category.FilterGoodsFragment;
import com.welvenor.sharemall.ui.home.HomeCategoryFragment;
import com.welvenor.sharemall.ui.home.HomeFloors;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A store reached from the home tab's stores floor, its follow button, categories and search. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    /**
     * The store screen opened in setUp; every test except the offline one starts from it.
     */
    private StoreDetailActivity store;

    @Before
    public void setUp() {
        // The server must be up before the login and the home page load below, since both read
        // from it.
        ShopTestSupport.startServer();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity main = ShopTestSupport.startLoggedIn();
        // The home tab's stores floor: its second store is Fresh Farm (2).
        RecyclerView shops = HomeFloors.floor(HomeFloors.homePage(main), 8).findViewById(R.id.rv_floor);
        // Child 1 is the second laid-out store row. The store_id extras checked later ("2")
        // confirm that this row is store 2.
        tap(shops.getChildAt(1));
        // next returns the activity that the tap started, already cast to the store screen.
        store = next(main);
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * Casts the view, so it is only for TextViews; any other view throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Whether the goods list holds just these goods, in this order. */
    private static boolean lists(BaseXRecyclerFragment<?, GoodsListEntity> goods, String... titles) {
        // A missing adapter (the fragment has not loaded yet) and a wrong count both return false
        // rather than throw. That lets idleUntil keep polling until the list arrives.
        if (goods.adapter == null || goods.adapter.getDataCount() != titles.length) {
            return false;
        }
        for (int i = 0; i < titles.length; i++) {
            // Compares from the expected title, so a null title from the server reads as a
            // mismatch rather than a crash.
            if (!titles[i].equals(goods.adapter.getItem(i).getTitle())) {
                return false;
            }
        }
        return true;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void visitAStoreItsHomeAndAllItsGoods() {
        // The name only appears once the store's header data has come back, so this also waits for
        // the screen to load.
        assertTrue(idleUntil(() -> "Fresh Farm".equals(text(store.findViewById(R.id.tv_store_name)))));
        ViewPager tabs = store.findViewById(R.id.vp_group);
        // Pager page 0 is the store's own home page.
        HomeCategoryFragment home = (HomeCategoryFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        // The store's own floors: its banner and its hot goods.
        View hot = HomeFloors.floor(home, 6);
        // Two floors, the banner and the hot goods.
        assertEquals(2, home.adapter.getDataCount());
        // The hot goods floor lists exactly one good.
        assertEquals(1, ((RecyclerView) hot.findViewById(R.id.rv_floor)).getAdapter().getItemCount());
        // The tab layout's first child is its strip of tabs. Child 1 of that strip is the second
        // tab, whose page is pager item 1, the all-goods list.
        tap(((ViewGroup) ((ViewGroup) store.findViewById(R.id.tl_group)).getChildAt(0)).getChildAt(1));
        BaseXRecyclerFragment<?, GoodsListEntity> all =
                (BaseXRecyclerFragment<?, GoodsListEntity>) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1);
        // Both of the store's goods, in the order the server returns them.
        assertTrue(idleUntil(() -> lists(all, "Organic Apples 5kg", "Green Tea 250g")));
    }

    @Test
    public void unfollowAndFollowTheStore() {
        TextView follow = store.findViewById(R.id.tv_follow);
        // The follower count is the third child of the store name's parent, since it has no id of
        // its own to find it by.
        TextView followers = (TextView) ((ViewGroup) store.findViewById(R.id.tv_store_name).getParent()).getChildAt(2);
        // The logged-in user already follows store 2, so the button starts as 已关注 (followed) with
        // 357 followers.
        assertTrue(idleUntil(() -> "已关注".equals(text(follow))));
        assertEquals("357人关注", text(followers));
        tap(follow);
        // Unfollowing switches the button to 关注 and lowers the count by one, from 357 to 356. It
        // also empties followed_stores on the server.
        assertTrue(idleUntil(() -> "关注".equals(text(follow))));
        assertEquals("356人关注", text(followers));
        assertEquals(0, ShopServer.store().collection("followed_stores").size());
        tap(follow);
        assertTrue(idleUntil(() -> "已关注".equals(text(follow))));
        // Following again stores the id as the string "2", not a number.
        assertEquals("[\"2\"]", ShopServer.store().collection("followed_stores").toString());
    }

    @Test
    public void aStoreWhoseHeaderFailedToLoadIsFollowedAndThenShown() {
        // With the server down, the screen built next fails to load its header.
        ShopServer.stop();
        StoreDetailActivity offline = Robolectric.buildActivity(StoreDetailActivity.class,
                new Intent().putExtra("store_id", "2")).setup().get();
        // settle lets the failed request finish before the server comes back, so the retry is
        // caused by the follow tap alone.
        ShopTestSupport.settle();
        ShopServer.start();
        // Logs back in against the restarted server, since the follow needs a logged-in user.
        ShopTestSupport.loginAsSeedUser();
        TextView follow = offline.findViewById(R.id.tv_follow);
        tap(follow);
        // After the tap the header loads and shows Fresh Farm, and the button reads as followed.
        assertTrue(idleUntil(() -> "Fresh Farm".equals(text(offline.findViewById(R.id.tv_store_name)))));
        assertEquals("已关注", text(follow));
    }

    @Test
    public void browseTheStoresCategories() {
        tap(store.findViewById(R.id.tv_category));
        StoreCategoryActivity categories = next(store);
        // The store has two categories, Fruit and Tea.
        assertTrue(idleUntil(() -> categories.adapter.getDataCount() == 2));
        RecyclerView list = categories.findViewById(R.id.xrv_data);
        // The refresh header, then "Fruit" and "Tea".
        tap(list.getChildAt(1));
        // getNextStartedActivity takes each started intent off the queue, so the calls below see
        // the later intents in order.
        Intent goods = shadowOf(categories).getNextStartedActivity();
        assertEquals(CategoryGoodsActivity.class.getName(), goods.getComponent().getClassName());
        // Fruit is category 21, and the store id carries over, so the goods screen lists only this
        // store's fruit.
        assertEquals("21", goods.getStringExtra("category_mc_id"));
        assertEquals("2", goods.getStringExtra("store_id"));
        tap(categories.findViewById(R.id.tv_all_good));
        Intent all = shadowOf(categories).getNextStartedActivity();
        // "All goods" opens the same goods screen titled 全部商品 (all goods), with no category id.
        assertEquals("全部商品", all.getStringExtra("category_mc_name"));
        assertEquals(null, all.getStringExtra("category_mc_id"));
        // Its search icon searches this store.
        tap(categories.findViewById(R.id.iv_setting));
        Intent search = shadowOf(categories).getNextStartedActivity();
        assertEquals(StoreSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("store_id"));
    }

    @Test
    public void searchInsideTheStoreByKeywordAndCategory() {
        tap(store.findViewById(R.id.tv_search));
        StoreSearchActivity search = next(store);
        FilterGoodsFragment results = (FilterGoodsFragment) search.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_goods);
        // Before any keyword is entered, both goods show.
        assertTrue(idleUntil(() -> lists(results, "Organic Apples 5kg", "Green Tea 250g")));
        EditText keyword = search.findViewById(R.id.et_keyword);
        keyword.setText("Tea");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> lists(results, "Green Tea 250g")));

        // The category comes back from the store's category list.
        keyword.setText("");
        tap(search.findViewById(R.id.tv_category));
        // peek leaves the request queued. Its intent is kept so the picked category can be handed
        // back below.
        Intent pick = shadowOf(search).peekNextStartedActivityForResult().intent;
        StoreCategoryActivity categories = next(search);
        assertTrue(idleUntil(() -> categories.adapter.getDataCount() == 2));
        tap(((RecyclerView) categories.findViewById(R.id.xrv_data)).getChildAt(1));
        // Opened for a result, a category tap finishes the screen with its pick instead of opening
        // a goods screen as in browseTheStoresCategories.
        assertTrue(categories.isFinishing());
        // Robolectric does not deliver results between activities on its own, so the category
        // screen's result code and intent are handed to the search screen here.
        shadowOf(search).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // Category Fruit leaves only the apples.
        assertTrue(idleUntil(() -> lists(results, "Organic Apples 5kg")));
    }
}
