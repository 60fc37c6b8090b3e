/*
 * Starts from the home tab of a logged-in Main and opens the search screen and four home
 * shortcuts, checking each against the stub server's data. setUp sets touch mode before Main
 * starts and gets the home category fragment through HomeFloors. shortcut taps a cell in the
 * home's fifth floor and returns the screen that cell starts. rows waits until a screen's adapter
 * count and its drawn rows are both ready. The search test covers history tags, hot keywords,
 * sorting by rebate and price, opening a result and clearing the history. The other tests cover
 * sign-in coins, brand goods and the new-people and VIP-gift zones.
 */
package com.welvenor.sharemall.ui.home;

import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.widget.SignRuleDialog;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search, the daily sign-in, the brands and the new-people / VIP-gift zones, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {

    private Activity main;
    private HomeCategoryFragment page;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        main = ShopTestSupport.startLoggedIn();
        page = HomeFloors.homePage(main);
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /** Opens the home shortcut at the given place (sign in, brands, new people, VIP gift, weekly picks). */
    private <T extends Activity> T shortcut(int index) {
        // Floor index 4 is the shortcut row, and the index picks its cell in the order listed
        // above.
        tap(((RecyclerView) HomeFloors.floor(page, 4)).getChildAt(index));
        // The returned type comes from the caller's variable, so a wrong index fails with a
        // ClassCastException when the result is assigned.
        return next(main);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The screen's list once it shows its rows (after its refresh header and its own headers). */
    private static RecyclerView rows(BaseSkinXRecyclerActivity<?, ?> screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // The first child is the refresh header, so more than one child means at least one row has
        // been drawn.
        assertTrue(idleUntil(() -> screen.adapter.getDataCount() == count && list.getChildCount() > 1));
        return list;
    }

    @Test
    public void searchGoodsSortThemAndOpenOne() {
        // The search box is in the parent fragment that holds the home tabs, not in the category
        // page itself.
        tap(page.getParentFragment().getView().findViewById(R.id.tv_search));
        SearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.et_keyword);
        assertShown(keyword);
        keyword.setText("Tea");
        tap(search.findViewById(R.id.iv_search));
        RecyclerView results = rows(search, R.id.xrv_goods, 1);
        assertEquals("Green Tea 250g", search.adapter.getItem(0).getTitle());
        // A tag of the history wraps its word.
        assertEquals("Tea", text(((ViewGroup) ((ViewGroup) search.findViewById(R.id.fl_history)).getChildAt(0)).getChildAt(0)));

        // An empty keyword brings the history back; a hot keyword searches again, then by price.
        keyword.setText("");
        // This taps the second hot keyword. Its results are recognised by a title containing
        // Apples.
        tap(((ViewGroup) search.findViewById(R.id.fl_hot_search)).getChildAt(1));
        assertTrue(idleUntil(() -> search.adapter.getDataCount() == 1 && search.adapter.getItem(0).getTitle().contains("Apples")));
        keyword.setText("e");
        tap(search.findViewById(R.id.iv_search));
        // A one-letter keyword matches several goods, enough for the sort order to show.
        assertTrue(idleUntil(() -> search.adapter.getDataCount() > 1));
        // By rebate first: the gift, the dearest goods, earns none.
        tap(search.findViewById(R.id.ll_rebate));
        // Sorting by rebate puts the gift first even though it is the dearest goods.
        assertTrue(idleUntil(() -> "VIP Gift Package".equals(search.adapter.getItem(0).getTitle())));
        // The first tap on price puts the mug first.
        tap(search.findViewById(R.id.ll_price));
        assertTrue(idleUntil(() -> "Ceramic Mug".equals(search.adapter.getItem(0).getTitle())));
        // A second tap reverses the price order and brings the gift back to the top.
        tap(search.findViewById(R.id.ll_price));
        assertTrue(idleUntil(() -> "VIP Gift Package".equals(search.adapter.getItem(0).getTitle())));
        // Child 1 is the first result after the refresh header, which is the gift with item id
        // 106.
        tap(results.getChildAt(1));
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("106", goods.getStringExtra("item_id"));

        // Clearing the history asks first.
        keyword.setText("");
        tap(search.findViewById(R.id.tv_clear_history));
        // The confirm dialog is the latest one shown, and its positive button clears the history.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> ((ViewGroup) search.findViewById(R.id.fl_history)).getChildCount() == 0));
    }

    @Test
    public void signInForTodaysCoins() {
        // The coins are read before signing in, so only today's gain is compared.
        int coins = ShopServer.store().user().get("coin").getAsInt();
        SignInActivity signIn = shortcut(0);
        TextView sign = signIn.findViewById(R.id.tv_sign_in);
        // The button shows this label and becomes enabled only after the day's sign-in state has
        // loaded.
        assertTrue(idleUntil(() -> sign.isEnabled() && "立即签到".equals(text(sign))));
        tap(sign);
        assertTrue(idleUntil(() -> !sign.isEnabled()));
        int coin = ShopServer.store().user().get("coin").getAsInt() - coins;
        assertTrue(coin > 0);
        // The label must name exactly the number of coins the server added.
        assertEquals("今日已签到，获得" + coin + "积分", text(sign));
        tap(signIn.findViewById(R.id.iv_right));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignRuleDialog);
    }

    @Test
    public void browseBrandsAndTheirGoods() {
        BrandActivity brands = shortcut(1);
        RecyclerView list = rows(brands, R.id.rv_content, 3);
        // Child 1 is the first brand after the refresh header, and its own nested list holds that
        // brand's goods.
        RecyclerView goods = list.getChildAt(1).findViewById(R.id.rv_content);
        assertTrue(goods.getAdapter().getItemCount() > 0);
        tap(goods.getChildAt(0));
        Intent detail = shadowOf(brands).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void newPeopleAndVipGiftZones() {
        BuyAndVipActivity newPeople = shortcut(2);
        assertEquals("新人必买", text(newPeople.getTitleView()));
        RecyclerView rows = rows(newPeople, R.id.rv_content, 2);
        // The refresh header, the banner, then the goods with their coupons.
        View first = rows.getChildAt(2);
        // Child 2 is the first goods, after the refresh header and the banner, and it shows a
        // 20.00 coupon.
        assertEquals("券¥20.00", text(first.findViewById(R.id.tv_coupon)));
        assertShown(first.findViewById(R.id.tv_coupon));
        tap(first);
        Intent detail = shadowOf(newPeople).getNextStartedActivity();
        // The first new-people goods opens its detail page with item id 107.
        assertEquals("107", detail.getStringExtra("item_id"));
        tap(newPeople.findViewById(R.id.tv_setting));
        // The share dialog might not be the latest dialog, so every shown dialog is searched for
        // it.
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ShareImageDialog && d.isShowing())));

        BuyAndVipActivity vipGift = shortcut(3);
        RecyclerView gifts = rows(vipGift, R.id.rv_content, 1);
        assertEquals("VIP Gift Package", vipGift.adapter.getItem(0).getTitle());
        // Unlike the new-people goods, the gift row shows no coupon label.
        assertFalse(gifts.getChildAt(2).findViewById(R.id.tv_coupon).isShown());
    }
}
