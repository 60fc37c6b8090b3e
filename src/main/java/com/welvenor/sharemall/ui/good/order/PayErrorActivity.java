/*
 * Shows the goods of an unpaid order in a fixed list and offers one button to the orders screen.
 * initView builds an adapter whose rows bind each PayErrorGoods through BR.entity and fills it
 * from the "payFailGoods" extra. doClick handles only the orders button.
 */
package com.welvenor.sharemall.ui.good.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;
import com.welvenor.sharemall.databinding.ActivityPayErrorBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderActivity;

import java.util.List;

/**
 * A payment that did not go through: lists the goods of the unpaid order ("payFailGoods") and
 * leads to the orders waiting for payment, where it can be paid again.
 */
public class PayErrorActivity extends BaseSkinActivity<ActivityPayErrorBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_pay_error;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_pay_error_title);
        binding.tvPayErrorOrder.setOnClickListener(this);
        // The adapter is created against the screen's list, and each row binds its item to the
        // layout's entity variable.
        BaseRecyclerAdapter<PayErrorGoods, BaseViewHolder> adapter =
                new BaseRecyclerAdapter<PayErrorGoods, BaseViewHolder>(this, binding.recyclerView) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_pay_error_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                return new BaseViewHolder<PayErrorGoods>(dataBinding) {
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }
                };
            }
        };
        // The list is fixed for this screen, so pull-to-refresh and load-more are both turned off.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The extra is cast unchecked and handed over as is, so it must be a List of PayErrorGoods
        // or absent.
        adapter.setItems((List<PayErrorGoods>) getIntent().getSerializableExtra("payFailGoods"));
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_pay_error_order) {
            // State 0 is the "waiting for payment" tab.
            IntentUtils.startActivity(getContext(), MineOrderActivity.class, "order_state", 0);
            // Finishing removes this screen, so going back from the orders screen does not return
            // to the failure page.
            finish();
        }
    }
}
