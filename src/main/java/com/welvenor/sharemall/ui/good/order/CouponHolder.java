/*
 * Binds and handles taps for one coupon row, reading the selection state and the price threshold
 * from the owning dialog through the adapter.
 */
package com.welvenor.sharemall.ui.good.order;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.CouponBaseBinding;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

class CouponHolder extends BaseViewHolder<MineCouponEntity> {
    final CouponAdapter adapter;

    CouponHolder(CouponAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    @Override
    public void bind(MineCouponEntity entity) {
        CouponBaseBinding itemBinding = (CouponBaseBinding) getBinding();
        // Position 1 marks the row whose coupon_id equals the chosen coupon's, and 0 marks every
        // other row. It is set before super.bind.
        itemBinding.setPosition(adapter.dialog.choiceCoupon != null && adapter.dialog.choiceCoupon.getCoupon_id() == entity.getCoupon_id() ? 1 : 0);
        super.bind(entity);
    }

    @Override
    public void doClick(View v) {
        MineCouponEntity entity = adapter.getItem(position);
        // A coupon whose condition exceeds the order price is refused. Condition 100 with price 80
        // shows a toast and keeps the dialog open, while condition 80 with price 80 passes.
        if (ListUtils.toFloat(entity.getCondition_num()) > adapter.dialog.conditionPrice) {
            ToastUtils.show(adapter.dialog.getString(R.string.sharemall_select_coupon_inconformity));
        } else {
            if (adapter.dialog.choiceCoupon != null && adapter.dialog.choiceCoupon.getCoupon_id() == entity.getCoupon_id()) {//代表取消了勾选，恢复未使用优惠券时的状态
                if (adapter.dialog.listener != null) {
                    adapter.dialog.listener.onSelect(null);
                }
            } else if (adapter.dialog.listener != null) {
                adapter.dialog.listener.onSelect(entity);
            }
            // Both accepted paths close the dialog, whether or not a listener is set.
            adapter.dialog.dismiss();
        }
    }
}
