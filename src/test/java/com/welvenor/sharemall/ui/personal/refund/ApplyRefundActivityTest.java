package com.welvenor.sharemall.ui.personal.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.databinding.RefundBinding2;
import com.welvenor.stubs.server.ShopServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing refund-only and applying for it on a shipped order's line (A8 jobs 1, 2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ApplyRefundActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    private static void await(BooleanSupplier done) {
        assertTrue(ShopTestSupport.idleUntil(done));
    }

    @Test
    public void aRefundNeedsAReasonAndPutsTheLineInAfterSales() throws Exception {
        // As the order details screen passes it for the first line of order 503.
        OrderDetailedEntity order = ApiClient.create(OrderApi.class).getMainOrderInfo("503").blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundTypeActivity.class)
                .putExtra("order_entity", order).putExtra("refund_position", 0);
        ApplyRefundTypeActivity types = Robolectric.buildActivity(ApplyRefundTypeActivity.class, intent).setup().get();
        types.findViewById(R.id.rl_refund_only_money).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("refund_status", -1));

        ApplyRefundActivity page = Robolectric.buildActivity(ApplyRefundActivity.class, next).setup().get();
        // The user waits for the refundable amount to show.
        TextView amount = ((RefundBinding2) DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).tvLabel;
        await(() -> amount.getText().length() > 0);
        page.findViewById(R.id.tv_confirm).performClick();
        String noReason = page.getString(R.string.sharemall_please_select_back_money_reason);
        await(() -> noReason.equals(ShadowToast.getTextOfLatestToast()));

        // Pick the first reason once the reasons are in, then submit.
        page.findViewById(R.id.cl_refund_reason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.rv_list);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        assertFalse(reasons.isShowing());
        page.findViewById(R.id.tv_confirm).performClick();
        await(page::isFinishing);
        assertEquals(RefundApplySuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        JsonObject refund = ShopServer.store().collection("refunds").get(0).getAsJsonObject();
        assertEquals("5031", refund.get("order_sku_id").getAsString());
        assertEquals(1, refund.get("type").getAsInt());
    }
}
