/*
 * Shows a floor's coupon offers as a single non-wrapping row of labels. Extras are parsed into a
 * NewFloorEntity, margins come from its top and bottom values, and each coupon's condition and
 * discount are formatted into one inflated label. Only the first two coupons are added. The unbind
 * and bind overrides just forward the cast root to the superclass.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.SingleTextBaseBinding;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public class CouponFloor extends BaseFloor {

    @Override
    public void postBindView(@NonNull View root) {
        com_bindCoupons((LinearLayout) root);
    }

    public void com_bindCoupons(@NonNull LinearLayout root) {
        NewFloorEntity model = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(model.getTop()), DensityUtils.dp2px(model.getBottom()));
        // The inner coupon container gets zero margins, so only the outer root carries the floor's
        // spacing.
        applyMargins(root.findViewById(R.id.ll_coupon), 0);
        FlexboxLayout layout = root.findViewById(R.id.fl_coupon);
        // Clearing the row first keeps a rebind from appending a second set of labels after the
        // ones already there.
        layout.removeAllViews();
        layout.setFlexWrap(FlexWrap.NOWRAP);
        // A null or empty coupon list leaves the row with no labels.
        if (!ListUtils.isEmpty(model.getCouponList())) {
            for (CouponEntity item : model.getCouponList()) {
                SingleTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                        R.layout.sharemall_item_floor_coupon_item, layout, false);
                binding.labelText.setText(String.format(root.getContext().getString(R.string.sharemall_format_coupon_info),
                        item.getCondition_num(), item.getDiscount_num()));
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the first label gets a minimum width: its measured text width plus
                // dp2px(22). For example, text measuring 120 px with dp2px(22) giving 66 yields
                // 186 px, so in the no-wrap row that label is not narrowed below its text plus
                // that margin.
                if (layout.getFlexItemCount() == 0) {
                    params.setMinWidth((int) binding.labelText.getPaint().measureText(binding.labelText.getText().toString())
                            + DensityUtils.dp2px(22.0F));
                }
                layout.addView(binding.getRoot(), params);
                // at most two coupons are shown
                if (layout.getFlexItemCount() > 1)
                    return;
            }
        }
    }

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindCoupons((LinearLayout) root);
    }

    public void com_unbindCoupons(@NonNull LinearLayout root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachCoupons((LinearLayout) root);
    }

    public void com_attachCoupons(@NonNull LinearLayout root) {
        super.bindView(root);

    }


}
