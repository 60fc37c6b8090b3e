/*
 * Lets the user choose between a money-only refund and a goods return for one item of an order. It
 * shows that item and forwards the same order, the item index and the chosen type (1 or 2) to
 * ApplyRefundActivity, then closes itself.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.os.Bundle;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.OrderSkusBinding;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

public class ApplyRefundTypeActivity extends BaseSkinActivity<OrderSkusBinding> {

    private int refundPosition;  // 第几个商品的售后申请
    private OrderDetailedEntity orderDetail;

    /**
     * Packs the extras under the keys that ApplyRefundActivity.initData reads. Because this screen
     * finishes, pressing back from the form does not return to this chooser.
     */
    private void startApplyRefund(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_entity", orderDetail);
        bundle.putInt("refund_position", refundPosition);
        bundle.putInt("refund_status", type);
        IntentUtils.startActivity(getActivity(), ApplyRefundActivity.class, bundle);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_apply_refund_type;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.rl_refund_only_money) {  // 退款
            startApplyRefund(1);
            return;
        }
        if (id == R.id.rl_refund_goods) {   // 退货、退款
            // Type 2 is any value other than 1, so the form posts addRefund and requires a cargo
            // status for items with status 2.
            startApplyRefund(2);
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_order_details_good_apply_sales));
    }

    /**
     * A missing order shows a toast and finishes. refund_position defaults to 0 when it is absent.
     */
    @Override
    protected void initData() {
        refundPosition = getIntent().getIntExtra("refund_position", 0);
        orderDetail = (OrderDetailedEntity) getIntent().getSerializableExtra("order_entity");
        if (null == orderDetail) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_info));
            finish();
            return;
        }
        OrderSkusEntity orderSkusEntity = orderDetail.getGoods().get(refundPosition);
        binding.setOrderSkus(orderSkusEntity);
    }
}
