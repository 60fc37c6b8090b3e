/*
 * Walks the personal centre's screens against the stub server: coupons, points, growth, followed
 * stores, notices, messages and two wallet screens. Most tests enter through
 * PersonalScreens.mineTab and open. They find rows by their text with shown, tapText and inRow.
 * Each test then checks either the intent a tap started or the change the server recorded. find
 * reads records back from the server's store by a key field, so a test can wait until an action
 * has reached the server.
 */
package com.welvenor.sharemall.ui.personal;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.inRow;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.mineTab;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.open;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shown;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.shownDialog;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.tapText;
import static com.welvenor.sharemall.ui.personal.PersonalScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.personal.digitalasset.PropertyTakeOutResultActivity;
import com.welvenor.sharemall.ui.personal.digitalasset.RechargeActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coupons, points, growth, follows, messages, contacts and assets, the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * Scans the named collection for the first record whose key field, read as a string, equals
     * id, and returns null when none does; callers dereference the result, so a missing record
     * throws rather than reading as false.
     */
    private static JsonObject find(String collection, String key, String id) {
        for (JsonElement e : ShopServer.store().collection(collection)) {
            if (id.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aChosenCouponIsGivenAwayThroughItsPoster() {
        // Tapping a coupon's text in the opened list selects that coupon.
        Activity coupons = open(mineTab(), R.id.ll_coupon);
        tapText(coupons, "10 off 99, all goods");
        // The chosen coupon shows the chosen mark.
        ImageView mark = (ImageView) inRow(coupons, "10 off 99, all goods", R.id.iv_mine_coupon_select);
        // getCreatedFromResId tells which drawable resource the mark was set from, so the check is
        // on the resource rather than on pixels.
        assertEquals(R.drawable.sharemall_icon_mine_coupon_select, shadowOf(mark.getDrawable()).getCreatedFromResId());
        tapText(coupons, coupons.getString(R.string.sharemall_mine_coupon_give));
        // Sharing to a friend from the poster dialog gives the selected coupon away.
        tap(shownDialog(ShareImageDialog.class).findViewById(R.id.tv_share_friend));
        // Only coupon 401 was selected, so it reaches status 4, while 402 keeps status 1.
        assertTrue(idleUntil(() -> find("my_coupons", "cu_id", "401").get("status").getAsInt() == 4));
        assertEquals(1, find("my_coupons", "cu_id", "402").get("status").getAsInt());
    }

    @Test
    public void thePointsShowTheirTasksRecordsAndRules() {
        Activity points = open(mineTab(), R.id.ll_point);
        shown(points, ShopServer.store().user().get("coin").getAsString());
        shown(points, "Sign in every day");
        // The details and then the rules dialog are opened; shown searches the latest showing
        // dialog first, so the rules text is found inside it.
        tap(view(points, R.id.ll_integral_details));
        shown(points, "Order reward");
        tap(view(points, R.id.iv_setting));
        shownDialog(Dialog.class);
        shown(points, "Points and pay password");
    }

    @Test
    public void theGrowthShowsItsLevelTasksRecordsAndRules() {
        Activity growth = open(mineTab(), R.id.rl_growing);
        shown(growth, "Gold member");
        shown(growth, "Place an order");
        shown(growth, "Sign-in");
        tap(view(growth, R.id.iv_setting));
        shownDialog(Dialog.class);
        shown(growth, "Growth rules");
    }

    @Test
    public void aFollowedStoreOpensAndIsUnfollowedAfterConfirm() {
        Activity follows = open(mineTab(), R.id.tv_follow);
        tapText(follows, "Fresh Farm");
        // Tapping the store's row starts the store detail screen and passes the store's id, "2".
        Intent store = shadowOf(follows).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2", store.getStringExtra("store_id"));
        // inRow picks the follow button in the row that shows this store's name, not just any
        // follow button on the screen.
        tap(inRow(follows, "Fresh Farm", R.id.tv_follow));
        // button1 is the dialog's positive button, so this confirms the unfollow.
        tap(shownDialog(Dialog.class).findViewById(android.R.id.button1));
        assertTrue(idleUntil(() -> ShopServer.store().collection("followed_stores").size() == 0));
        // Once the store is gone on the server, the list reloads without that row, which leaves no
        // follow button on screen.
        assertTrue(idleUntil(() -> follows.findViewById(R.id.tv_follow) == null));
    }

    @Test
    public void theNoticesAreReadAndOpenWhatTheyLinkTo() {
        Activity recent = open(mineTab(), R.id.iv_message);
        Activity notices = open(recent, R.id.tv_system_notice);
        shown(notices, "Weekend sale");
        // The test waits until notice 1701 is marked read on the server after this button is
        // tapped.
        tap(view(notices, R.id.tv_setting));
        assertTrue(idleUntil(() -> find("notices", "notice_id", "1701").get("is_read").getAsInt() == 1));
        // A notice that links to goods opens the goods page with the item id, and one that links
        // to a page opens the web view with that page's address.
        tapText(notices, "New members' gift");
        Intent goods = shadowOf(notices).getNextStartedActivity();
        assertEquals(GoodDetailPageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("106", goods.getStringExtra("item_id"));
        tapText(notices, "Weekend sale");
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("webview_content").endsWith("/page/weekend-sale"));
    }

    @Test
    public void theMessagesListContactsAndAssetMessages() {
        Activity recent = open(mineTab(), R.id.iv_message);
        // Each entry of the messages screen opens its own list, which is checked for one seeded
        // item.
        shown(open(recent, R.id.tv_address_books), "Tom");
        shown(open(recent, R.id.tv_my_asset), "Income arrived");
    }

    /** Nothing in the app opens these two screens (see the README); they are built as the system would. */
    @Test
    public void theWalletAddressIsCopiedAndATakeOutResultFinishes() {
        ShopTestSupport.loginAsSeedUser();
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The seed wallet's deposit address.
        String address = "0x5e1b6a8f0a3c4d2e9b7f1c6d8e4a2b0c9d3f7e11";
        shown(recharge, address);
        tap(view(recharge, R.id.tv_click_copy_phone));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places the shown address on the clipboard as the first item of the
        // primary clip.
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // SUCCESS_TYPE 1 selects the transfer success text that the next check expects.
        Intent transfer = new Intent(RuntimeEnvironment.getApplication(), PropertyTakeOutResultActivity.class).putExtra("SUCCESS_TYPE", 1);
        Activity result = Robolectric.buildActivity(PropertyTakeOutResultActivity.class, transfer).setup().get();
        shown(result, result.getString(R.string.sharemall_transfer_accounts_success));
        tap(view(result, R.id.tv_finish));
        // Tapping finish sets result code 10001 and closes the screen.
        assertEquals(10001, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }
}
