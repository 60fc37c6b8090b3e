/*
 * Drives the member's store manager screen through a goods row's menu into the share dialog, then
 * checks the toast left after sharing to a WeChat friend, first with no WeChat client installed
 * and then with one. Each test starts the stub shop server before it runs and stops it after.
 * Teardown also uninstalls any WeChat client, so the next test again starts without one.
 */
package com.welvenor.sharemall.ui.good;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.vip.VipTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A goods of the member's store shared to a WeChat friend, which needs a WeChat client. */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsDialogTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The client installed partway through the test is removed here so that it does not carry
        // over into other tests run in the same process.
        ShareSDK.uninstallWechatClient();
        ShopTestSupport.stopServer();
    }

    /** The goods row's menu, then its first entry, share. */
    private static ShareGoodsDialog shareFromMenu(Activity manager) {
        // The row is found by its title, so the stub server's goods for the member's store must
        // include this item.
        tap(row(manager.findViewById(R.id.rv_goods), "Bluetooth Earphones").findViewById(R.id.iv_more));
        ListView menu = shownDialog(AlertDialog.class).getListView();
        // Position 0 is taken as the share entry, and the menu's first child must already be laid
        // out for the click to reach it.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        return shownDialog(ShareGoodsDialog.class);
    }

    @Test
    public void shareAGoodsToAFriendOnlyWithWeChat() {
        Activity main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
        tap(main.findViewById(R.id.tv_store));
        Activity store = opened(main);
        VipTestSupport.skipGuide(store);
        tap(store.findViewById(R.id.tv_manager));
        Activity manager = opened(store);
        ShareGoodsDialog share = shareFromMenu(manager);
        tap(share.findViewById(R.id.tv_share_friend));
        // The assertion fails if the dialog is still open when idleUntil's wait runs out, so a
        // stuck dialog fails here rather than at the toast check.
        assertTrue(ShopTestSupport.idleUntil(() -> !share.isShowing()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The manager screen is reused, so the menu is opened again to get a fresh dialog once the
        // client exists.
        ShareSDK.installWechatClient("open-10001", "union-10001", "Lina", null);
        ShareGoodsDialog again = shareFromMenu(manager);
        tap(again.findViewById(R.id.tv_share_friend));
        assertTrue(ShopTestSupport.idleUntil(() -> !again.isShowing()));
        assertEquals("感谢您的支持", ShadowToast.getTextOfLatestToast());
    }
}
