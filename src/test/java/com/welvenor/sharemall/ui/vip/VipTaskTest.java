/*
 * Checks that a VIP who cannot advance, logged in by phone number, is sent to the task list both
 * from withdrawing and from the level label. A task's complete button then opens the income screen
 * of that task's type. setUp logs in, opens the member tab and taps through the first-run guide
 * before any test taps.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stuck VIP (Mei) is sent to the tasks, and a task leads to where it is done. */
@RunWith(RobolectricTestRunner.class)
public class VipTaskTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedInAs("13800000003");
        tap(main.findViewById(R.id.rb_member));
        // The guide is laid over the screen's content and would take the taps meant for the views
        // beneath it.
        VipTestSupport.skipGuide(main);
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void levelAndWithdrawLeadToTheTasksAndATaskToTheIncome() {
        tap(main.findViewById(R.id.tv_vip_withdraw));
        // Withdrawing is refused in an AlertDialog.
        AlertDialog notAllowed = shownDialog(AlertDialog.class);
        tap(notAllowed.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button opens the task list.
        assertEquals(VipTaskActivity.class, opened(main).getClass());

        // Taps main again; its views still take taps under Robolectric.
        tap(main.findViewById(R.id.tv_vip_level));
        Activity tasks = opened(main);
        assertEquals(VipTaskActivity.class, tasks.getClass());
        // Taps the complete button inside the "Team sales" task row.
        tap(row(tasks.findViewById(R.id.rv_record), "Team sales").findViewById(R.id.tv_complete));
        Activity income = opened(tasks);
        assertEquals(VIPIncomeActivity.class, income.getClass());
        // The Team sales task opens the income screen with type "4".
        assertEquals("4", income.getIntent().getStringExtra("type"));
    }
}
