/*
 * Drives the member-centre withdrawal screen in Robolectric against the stub shop server. setUp
 * logs in, reaches the withdraw activity through the member tab and keeps it as a controller. fill
 * enters an amount, taps the code button and then types the SMS code the server stored. One test
 * goes through the contract web page, cycles the screen's lifecycle, waits for the cached member
 * info to show the contract signed, and then applies. The other test checks that the amount limits
 * are refused with toasts.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.cache.ShareMallManager;
import com.welvenor.sharemall.databinding.WithdrawBinding;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing earnings from the member centre, the contract first. */
@RunWith(RobolectricTestRunner.class)
public class VipWithdrawTest {

    /**
     * Only a controller can move the withdraw screen through pause, stop and restart, so the test
     * can step out to the contract page and come back.
     */
    private ActivityController<VIPWithdrawActivity> screen;
    private WithdrawBinding form;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        Activity main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
        tap(main.findViewById(R.id.tv_vip_withdraw));
        // Kept as a controller, so the screen can be left for the contract and come back.
        screen = Robolectric.buildActivity(VIPWithdrawActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // findBinding looks up the binding from tv_withdraw to the layout's bound root, so form
        // gives the amount and code fields of the same screen.
        form = DataBindingUtil.findBinding(screen.get().findViewById(R.id.tv_withdraw));
        text(form.getRoot(), "China Merchants Bank");
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private void fill(String amount) {
        form.phoneEdit.setText(amount);
        TextView getCode = screen.get().findViewById(R.id.tv_get_code);
        tap(getCode);
        // The code is sent once the button counts down.
        ShopTestSupport.idleUntil(() -> getCode.getText().toString().endsWith(
                screen.get().getString(R.string.sharemall_reacquire_verification_code)));
        // The code is read from the server's store for the seeded phone, so it always matches what
        // the screen asked for.
        form.codeEdit.setText(ShopServer.store().smsCode(ShopTestSupport.SEED_PHONE));
    }

    @Test
    public void withdrawalSignsTheContractThenApplies() {
        fill("100");
        tap(screen.get().findViewById(R.id.tv_withdraw));
        Activity contract = opened(screen.get());
        assertEquals(BaseWebviewActivity.class, contract.getClass());
        // Stopping, finishing the contract and then restarting runs the screen's stop and restart
        // callbacks, as a real return from the web page would.
        screen.pause().stop();
        contract.finish();
        screen.restart().start().resume();
        ShopTestSupport.idleUntil(() -> ShareMallManager.getInstance().getVipUserInfo().getIs_sign() == 1);

        tap(screen.get().findViewById(R.id.tv_withdraw));
        Activity progress = opened(screen.get());
        assertEquals(WithdrawProgressActivity.class, progress.getClass());
        text(progress.getWindow().getDecorView(), "提现金额：¥100.00");
        // The server's stored balance must read exactly 220.50 once the 100.00 application has
        // gone through.
        assertEquals("220.50", ShopServer.store().object("vip_info").get("balance").getAsString());
    }

    @Test
    public void amountsBelowTheLeastOrAboveTheBalanceAreRefused() {
        fill("40");
        tap(screen.get().findViewById(R.id.tv_withdraw));
        assertEquals(screen.get().getString(R.string.sharemall_withdraw_ex), ShadowToast.getTextOfLatestToast());
        // Only the amount changes here; the code typed in fill stays in its field for the second
        // attempt.
        form.phoneEdit.setText("500");
        tap(screen.get().findViewById(R.id.tv_withdraw));
        assertEquals(screen.get().getString(R.string.sharemall_vip_withdraw_cash_not_enough), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may leave the server's withdraws collection with any size other
        // than one.
        assertEquals(1, ShopServer.store().collection("withdraws").size());
    }
}
