/*
 * Shows the paid result of an order as a single-row list and offers two ways on. launch picks this
 * activity or GrouponPayResultActivity, passing the order as "order_entity". initView wraps that
 * order in a one-item list whose row layout shows the title, the price and two buttons. Each
 * button's click goes back to this activity's doClick, which tells them apart by view id and
 * finishes after starting the next screen.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.databinding.ActivityPayResultBinding;
import com.welvenor.sharemall.databinding.OrderSuccessBaseBinding;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderActivity;

import java.util.Collections;

/**
 * The paid result of an order ("order_entity"): the amount paid, back to the home page or on to
 * my orders. {@link #launch} sends a group order (one with a group_team_id) to
 * GrouponPayResultActivity, which shows the team instead.
 */
public class PayResultActivity extends BaseSkinActivity<ActivityPayResultBinding> {

    /**
     * Both target screens read the order from the same "order_entity" key.
     */
    public static void launch(Context context, OrderPayEntity orderPay) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_entity", orderPay);
        // A null order or an empty group_team_id counts as not a group order; for example, a
        // group_team_id of "" opens this activity.
        boolean group = orderPay != null && !TextUtils.isEmpty(orderPay.getGroup_team_id());
        IntentUtils.startActivity(context, group ? GrouponPayResultActivity.class : PayResultActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_pay_result;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_pay_result_title);
        // The order may be null; singletonList still gives one row, and the row then shows an
        // empty price.
        final OrderPayEntity orderPay = (OrderPayEntity) getIntent().getSerializableExtra("order_entity");
        BaseRecyclerAdapter<OrderPayEntity, BaseViewHolder> adapter =
                new BaseRecyclerAdapter<OrderPayEntity, BaseViewHolder>(this, binding.xrvData) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_layout_pay_result_top;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                return new BaseViewHolder<OrderPayEntity>(dataBinding) {
                    @Override
                    public void bind(OrderPayEntity item) {
                        super.bind(item);
                        // The row layout must generate OrderSuccessBaseBinding for this cast to
                        // hold.
                        OrderSuccessBaseBinding top = (OrderSuccessBaseBinding) getBinding();
                        top.successText.setText(R.string.sharemall_pay_result_title);
                        // The price comes from getShowPrice, formatted into the result price
                        // string; a null item fills in an empty string.
                        top.priceText.setText(getString(R.string.sharemall_pay_result_price,
                                item != null ? item.getShowPrice() : ""));
                        top.backHomeText.setText(R.string.sharemall_pay_result_home);
                        top.readOrderText.setText(R.string.sharemall_pay_result_order);
                        // Both buttons route to the activity's doClick, so the row holder itself
                        // handles no clicks.
                        top.backHomeText.setOnClickListener(PayResultActivity.this);
                        top.readOrderText.setOnClickListener(PayResultActivity.this);
                    }
                };
            }
        };
        // The list only ever holds the one result row, so refresh and load-more are turned off.
        binding.xrvData.setPullRefreshEnabled(false);
        binding.xrvData.setLoadingMoreEnabled(false);
        binding.xrvData.setLayoutManager(new LinearLayoutManager(this));
        binding.xrvData.setAdapter(adapter);
        // The single order is the only item, so the adapter draws exactly one top row.
        adapter.setItems(Collections.singletonList(orderPay));
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_back_home) {
            // Finishing after each choice keeps back navigation from returning to this result.
            IntentUtils.startActivity(getContext(), MainActivity.class);
            finish();
        } else if (v.getId() == R.id.tv_read_order) {
            // My orders opens with no "order_state" extra, unlike the failure screen, which asks
            // for state 0.
            IntentUtils.startActivity(getContext(), MineOrderActivity.class);
            finish();
        }
    }
}
