/*
 * Adapter for the coupon list in CouponDialog. Every row uses one layout and a CouponHolder, and
 * the dialog is kept so holders can read the chosen coupon, the price threshold and the listener
 * from it.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

class CouponAdapter extends BaseRecyclerAdapter<MineCouponEntity, BaseViewHolder> {
    final CouponDialog dialog;

    CouponAdapter(CouponDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_coin;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new CouponHolder(this, binding);
    }
}
