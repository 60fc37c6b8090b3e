/*
 * Tests the VIP tab as seen by an ordinary role-0 user on the stub server. It checks the growth
 * message, a banner that opens a tips dialog, the upgrade page and its gift package, and buying
 * that package, which hands one item to the fill-order screen. setUp logs in with that user's
 * phone number and opens the VIP tab. tearDown stops the server.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.widget.TipsDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP tab of an ordinary user (role 0), its upgrade page and gift packages. */
@RunWith(RobolectricTestRunner.class)
public class VipPagerTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        // This phone number logs in as the role-0 user instead of the default member.
        main = ShopTestSupport.startLoggedInAs("13800000002");
        tap(main.findViewById(R.id.rb_VIP));
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void vipPageShowsTheGrowthABannersTipsAndTheUpgradeGifts() {
        // 还差500成长值升级 says the user is 500 growth points short of the next level.
        text(main.findViewById(R.id.xrv_data), "还差500成长值升级");
        ViewGroup banners = main.findViewById(R.id.fbl_pic);
        // Banners are added after the page loads; shown below waits until the first one can be
        // seen.
        ShopTestSupport.idleUntil(() -> banners.getChildCount() > 0);
        // Tapping the first banner opens a TipsDialog whose text is checked next.
        tap(VipTestSupport.shown(banners.getChildAt(0)));
        text(shownDialog(TipsDialog.class).getWindow().getDecorView(), "Become a member");

        tap(main.findViewById(R.id.tv_upgrade_vip));
        Activity upgrade = opened(main);
        tap(row(upgrade.findViewById(R.id.rv_content), "VIP Gift Package"));
        // The upgrade page's gift package row opens item "106".
        assertEquals("106", opened(upgrade).getIntent().getStringExtra("item_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void giftPackageIsBoughtThroughTheFillOrder() {
        tap(row(main.findViewById(R.id.xrv_data), "VIP Gift Package"));
        Activity gift = opened(main);
        // The gift detail lists a price of ¥399.00.
        text(gift.findViewById(R.id.rv_content), "¥399.00");
        tap(gift.findViewById(R.id.ll_buy_now));
        Activity order = opened(gift);
        assertEquals(FillOrderActivity.class, order.getClass());
        // The fill-order screen gets its cart as a serializable list in shop_carts. The cast is
        // unchecked, hence the suppression.
        List<ShopCartEntity> carts = (List<ShopCartEntity>) order.getIntent().getSerializableExtra("shop_carts");
        assertEquals("1061", carts.get(0).getList().get(0).getIvid());
        // One unit of variant 1061, with both values held as strings.
        assertEquals("1", carts.get(0).getList().get(0).getNum());
    }
}
