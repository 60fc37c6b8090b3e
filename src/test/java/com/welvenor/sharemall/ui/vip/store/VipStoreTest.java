/*
 * Opens the member's store from the member centre and checks each edit both on screen and in the
 * stub server's JSON store. The edits covered are banner pictures added and deleted, the
 * introduction saved after a confirm dialog, the poster's share dialog, goods set on top and
 * cleared in the manager, and goods of a category added and removed. setUp keeps the main activity
 * and the store in fields and skips the guide first, so later taps reach the screen. Server checks
 * poll through idleUntil, so each condition is read again until it holds or the wait gives up.
 */
package com.welvenor.sharemall.ui.vip.store;

import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.ui.vip.VipTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member's store from the member centre: decoration, poster, goods, categories. */
@RunWith(RobolectricTestRunner.class)
public class VipStoreTest {

    private Activity main;
    /**
     * The store activity opened by setUp, with its guide already dismissed; each test starts from
     * here.
     */
    private Activity store;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
        tap(main.findViewById(R.id.tv_store));
        store = opened(main);
        VipTestSupport.skipGuide(store);
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * Reads the count fresh from the server's vip_store banner array on every call, so idleUntil
     * can poll it.
     */
    private static int banners() {
        return ShopServer.store().object("vip_store").getAsJsonArray("banner").size();
    }

    @Test
    public void bannersAreAddedAndDeletedAndTheIntroductionChanged() {
        RecyclerView pictures = store.findViewById(R.id.rv_pic);
        // Waits until the list is laid out before child 0 is tapped to start picking a picture.
        idleUntil(() -> pictures.getChildCount() == 2);
        tap(pictures.getChildAt(0));
        VipTestSupport.pickNewImage(store);
        // idleUntil returns whether the condition came true, so assertTrue fails the test if the
        // server's banner count never reaches 2.
        assertTrue(idleUntil(() -> banners() == 2));

        // The list is expected to grow to 3 rows once the new banner is shown; only then is the
        // delete button tapped in row 1.
        idleUntil(() -> pictures.getChildCount() == 3);
        tap(pictures.getChildAt(1).findViewById(R.id.tv_delete));
        // Deleting asks for confirmation first, and the positive button of that AlertDialog
        // carries it out.
        tap(shownDialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> banners() == 1));

        EditText introduction = store.findViewById(R.id.et_remark);
        assertShown(introduction);
        introduction.setText("New season picks");
        // Sending the done action stands in for the keyboard's done key; the save then waits on
        // another confirm dialog.
        introduction.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tap(shownDialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> "New season picks".equals(
                ShopServer.store().object("vip_store").get("introduction").getAsString())));
    }

    @Test
    public void theDecorationOpensAgainOnceItsGuideWasSeen() {
        // The store is reopened without skipping the guide again, so the guide seen in setUp must
        // not keep the picture list from loading its two rows.
        store.finish();
        tap(main.findViewById(R.id.tv_store));
        RecyclerView pictures = opened(main).findViewById(R.id.rv_pic);
        assertTrue(idleUntil(() -> pictures.getChildCount() == 2));
    }

    @Test
    public void storePosterOpensInTheShareDialog() {
        tap(store.findViewById(R.id.tv_setting));
        // shownDialog fetches the dialog as a ShareImageDialog, so the test fails if the setting
        // tap opens any other kind.
        ShareImageDialog poster = shownDialog(ShareImageDialog.class);
        assertShown(poster.findViewById(R.id.tv_share_friend));
    }

    @Test
    public void goodsAreSetOnTopAndAllRemoved() {
        tap(store.findViewById(R.id.tv_manager));
        Activity manager = opened(store);
        RecyclerView goods = manager.findViewById(R.id.rv_goods);
        tap(row(goods, "Bluetooth Earphones").findViewById(R.id.iv_more));
        // The row's more button opens an AlertDialog whose list is the item menu.
        ListView menu = shownDialog(AlertDialog.class).getListView();
        assertShown(menu.getChildAt(1));
        // Item 1 of that menu sets the goods on top, after which the server's vip_store_goods must
        // list the ids in the order 107, 101, 103.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertTrue(idleUntil(() -> "[\"107\",\"101\",\"103\"]".equals(ShopServer.store().collection("vip_store_goods").toString())));
        // The list is loaded again in the new order.
        idleUntil(() -> VipTestSupport.shows(goods.getChildAt(0), "Bluetooth Earphones"));

        // The setting tap enters edit mode, ll_all selects every goods and tv_delete removes them;
        // the server's list must then be empty.
        tap(manager.findViewById(R.id.tv_setting));
        tap(manager.findViewById(R.id.ll_all));
        tap(manager.findViewById(R.id.tv_delete));
        assertTrue(idleUntil(() -> ShopServer.store().collection("vip_store_goods").size() == 0));
    }

    @Test
    public void goodsOfACategoryAreAddedAndRemoved() {
        tap(store.findViewById(R.id.tv_manager));
        Activity manager = opened(store);
        tap(manager.findViewById(R.id.tv_add_goods));
        Activity categories = opened(manager);
        // The message icon of the category page must open RecentContactsActivity; the category
        // page itself stays in use afterwards.
        tap(categories.findViewById(R.id.iv_message));
        assertEquals(RecentContactsActivity.class, opened(categories).getClass());

        tap(row(categories.findViewById(R.id.rv_goods), "Jackets"));
        Activity add = opened(categories);
        RecyclerView goods = add.findViewById(R.id.xrv_data);
        tap(row(goods, "Denim Jacket").findViewById(R.id.tv_add));
        // Adding the Denim Jacket must put id 102 into the server's store goods.
        assertTrue(idleUntil(() -> ShopServer.store().collection("vip_store_goods").toString().contains("102")));
        // The back label must show the basket count of 4, which includes the jacket just added.
        text(add.findViewById(R.id.tv_back), "商品篮(4)");
        tap(row(goods, "Denim Jacket").findViewById(R.id.tv_remove));
        // Removing the same row must take 102 off the server's list again.
        assertTrue(idleUntil(() -> !ShopServer.store().collection("vip_store_goods").toString().contains("102")));
    }
}
