/*
 * Inflates two layouts without data binding's inflater and hands each root view to a binding
 * constructor, then sets variables and runs a binding pass. The choice dialog shows its three
 * texts and reports each click to one listener by view id. One refund entity then fills both the
 * waiting section and the success section. The expected texts are built with the app's format
 * helpers and string resource, so the test does not fix a price or date format.
 */
package com.welvenor.sharemall.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-choice bottom dialog and the refund detail sections, bound from their layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class DialogAndRefundBindingsTest {

    /**
     * Inflates with no parent; the returned root is then passed to a binding constructor.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void choiceDialogShowsItsTextsAndReportsEachButtonById() {
        View root = inflate(R.layout.sharemall_dialog_change_head_sex);
        // The null first argument gives the binding no DataBindingComponent.
        DialogChangeHeadSexBinding binding = new DialogChangeHeadSexBinding(null, root);
        List<Integer> clicked = new ArrayList<>();
        // One listener serves all three buttons; the recorded ids show which view fired and in
        // what order.
        binding.setClickListener(v -> clicked.add(v.getId()));
        binding.setFirstItem("Camera");
        binding.setSecondItem("Album");
        binding.setCancelText("Close");
        // Texts are written only on executePendingBindings, so the views are read after it.
        binding.executePendingBindings();

        TextView first = root.findViewById(R.id.tv_first_item);
        TextView second = root.findViewById(R.id.tv_second_item);
        TextView cancel = root.findViewById(R.id.btn_cancel);
        assertEquals("Camera", first.getText().toString());
        assertEquals("Album", second.getText().toString());
        assertEquals("Close", cancel.getText().toString());
        first.performClick();
        second.performClick();
        cancel.performClick();
        assertEquals("[" + R.id.tv_first_item + ", " + R.id.tv_second_item + ", " + R.id.btn_cancel + "]",
                clicked.toString());
    }

    @Test
    public void refundSectionsShowTheAmountAndTheTimesOfTheRequest() {
        // create_time is a number sent as a string and formatted by DateUtils.formatTime.
        // no_pass_time is shown unchanged, as checked below.
        RefundDetailsEntity refund = new Gson().fromJson("{\"price_total\":\"12.5\",\"create_time\":\"1700000000\","
                + "\"no_pass_time\":\"later\",\"refuse_remark\":\"used\"}", RefundDetailsEntity.class);

        View waiting = inflate(R.layout.sharemall_layout_refund_details_wait_deal);
        LayoutRefundDetailsWaitDealBinding waitBinding = new LayoutRefundDetailsWaitDealBinding(null, waiting);
        waitBinding.setItem(refund);
        waitBinding.executePendingBindings();
        String amount = text(waiting, R.id.tv_refund_price);
        String applied = text(waiting, R.id.tv_create_time);
        // The expected amount and time come from the same helpers, so the test holds whatever
        // format those helpers produce.
        assertEquals(com.welvenor.baselibrary.utils.FloatUtils.formatPrice("12.5"), amount);
        assertEquals(com.welvenor.baselibrary.utils.DateUtils.formatTime("1700000000"), applied);

        View done = inflate(R.layout.sharemall_layout_refund_details_success);
        // The success section names its variable refundDetails but receives the same entity.
        LayoutRefundDetailsSuccessBinding doneBinding = new LayoutRefundDetailsSuccessBinding(null, done);
        doneBinding.setRefundDetails(refund);
        doneBinding.executePendingBindings();
        // For the same refund, both sections must show the same amount and application time.
        assertEquals(amount, text(done, R.id.tv_refund_price));
        assertEquals(applied, doneBinding.tvCreateTime.getText().toString());
        assertEquals("later", doneBinding.tvNoPassTime.getText().toString());
        // The refusal remark is placed into a format string, so the expected text is built from
        // the same resource with "used".
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sharemall_format_refund_details_refuse, "used"),
                doneBinding.tvRefuseRemark.getText().toString());
    }
}
