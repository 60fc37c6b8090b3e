/*
 * Tests the member centre of a role-1 member against the stub shop server. It checks the income,
 * cash and fan figures, invite-code copying, the level and prize screens, the invite and income
 * posters with and without a stubbed WeChat client, and the income order lists. setUp logs in and
 * opens the member tab. tearDown removes any WeChat client a test installed and stops the server,
 * so no test inherits another's client.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.clipboard;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.galleryImages;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shows;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member centre (Member tab, role 1) and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class VipMemberCentreTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
    }

    @After
    public void tearDown() {
        // Undoes installWechatClient from incomePosterSharesToWeChatOnceAClientIsThere, so later
        // tests again run with no WeChat client.
        ShareSDK.uninstallWechatClient();
        ShopTestSupport.stopServer();
    }

    @Test
    public void memberCentreShowsTheMembersFiguresAndCopiesTheInviteCode() {
        // The month's income, the cash balance and the fan count, as seeded on the server.
        text(main.findViewById(R.id.ll_income_month), "268.40");
        text(main.findViewById(R.id.rl_cash), "320.50");
        text(main.findViewById(R.id.ll_my_follower), "2");
        tap(main.findViewById(R.id.tv_copy_code));
        // clipboard reads the first item of the primary clip, or null if nothing was copied.
        assertEquals("LINA01", clipboard());
    }

    @Test
    public void levelScreenShowsTheLevelAndPrizesAndOpensRulesAndAPrize() {
        // The level label is tapped only once it shows "Gold member".
        tap(text(main.findViewById(R.id.tv_vip_level), "Gold member"));
        Activity level = opened(main);
        assertEquals("Gold member", ((android.widget.TextView) level.findViewById(R.id.tv_level_name)).getText().toString());
        // The level screen's top-right button opens the rules in BaseWebviewActivity.
        tap(level.findViewById(R.id.tv_setting));
        Activity rules = opened(level);
        assertEquals(BaseWebviewActivity.class, rules.getClass());
        assertEquals("Member levels", rules.getIntent().getStringExtra("webview_title"));

        tap(row(level.findViewById(R.id.xrv_data), "Travel mug"));
        Activity gift = opened(level);
        assertEquals(VIPGiftDetailActivity.class, gift.getClass());
        // The prize row opens the gift detail with item id "106".
        assertEquals("106", gift.getIntent().getStringExtra("item_id"));
    }

    @Test
    public void invitePosterCopiesTheCodeSavesThePosterAndReportsAShareWithoutWeChat() {
        tap(main.findViewById(R.id.iv_vip_invite_friend));
        Activity share = opened(main);
        text(share.findViewById(R.id.rl_invite_code), "LINA01");
        tap(share.findViewById(R.id.tv_copy));
        assertEquals("LINA01", clipboard());

        // Write permission is granted first, so saving the poster does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(share.findViewById(R.id.tv_save_pic));
        // The save adds exactly one image to the media store.
        assertTrue(idleUntil(() -> galleryImages() == 1));

        tap(share.findViewById(R.id.tv_share_wechat));
        // With no WeChat client installed, sharing reports 分享失败了T.T, a failure toast.
        assertEquals("分享失败了T.T", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomePosterSharesToWeChatOnceAClientIsThere() {
        tap(main.findViewById(R.id.tv_share_income));
        // shownDialog waits until the income poster dialog shows.
        Dialog poster = shownDialog(ShareImageDialog.class);
        tap(poster.findViewById(R.id.tv_share_friend));
        assertEquals(main.getString(R.string.sharemall_login_no_wechat_client), ShadowToast.getTextOfLatestToast());
        // The poster must still be the latest dialog, so no loading dialog opened on top of it and
        // was left behind.
        assertSame("no loading left over the poster", poster, ShadowDialog.getLatestDialog());

        // Installs a stubbed WeChat client with an open id, a union id and the name Lina.
        ShareSDK.installWechatClient("open-10001", "union-10001", "Lina", null);
        tap(poster.findViewById(R.id.tv_share_wechat_moment));
        assertEquals(main.getString(R.string.sharemall_thank_support), ShadowToast.getTextOfLatestToast());
        // With a client, sharing to Moments thanks the user and closes the poster.
        assertFalse(poster.isShowing());
    }

    @Test
    public void incomeScreensShowThePeriodsIncomeAndOrdersSearchedAndAnOrdersDetail() {
        text(main.findViewById(R.id.ll_income_month), "268.40");
        tap(main.findViewById(R.id.ll_income_month));
        Activity income = opened(main);
        // The income screen repeats the month's figure shown on the member tab.
        text(income.findViewById(R.id.tv_income), "268.40");
        RecyclerView orders = income.findViewById(R.id.rv_content);
        row(orders, "Cotton T-shirt");
        // The apples were ordered 40 days ago: in the total, not this month.
        assertFalse(shows(orders, "Organic Apples 5kg"));
        // Taps main again, which still answers taps under Robolectric.
        tap(main.findViewById(R.id.ll_income_count));
        Activity total = opened(main);
        RecyclerView all = total.findViewById(R.id.rv_content);
        row(all, "Cotton T-shirt");
        EditText number = total.findViewById(R.id.et_order_no);
        tap(number);
        number.setText("SN7002");
        // Searching order number SN7002 leaves only the apples order.
        tap(total.findViewById(R.id.tv_search));
        row(all, "Organic Apples 5kg");
        assertFalse(shows(all, "Cotton T-shirt"));

        // The month list on the income screen is still usable after the total screen opened.
        tap(row(orders, "Cotton T-shirt"));
        Activity detail = opened(income);
        // Any view in the detail window must show the order number SN7001.
        text(detail.getWindow().getDecorView(), "订单编号：SN7001");
    }
}
