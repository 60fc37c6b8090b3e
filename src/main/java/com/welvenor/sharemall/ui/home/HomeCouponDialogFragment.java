/*
 * Presents a centered dialog that lists coupons passed in through its arguments, with one header
 * row added at the top. initView dismisses at once with a toast when the list is empty; otherwise
 * it fills an adapter whose first position uses the header layout. onActivityCreated then sizes
 * the dialog to the screen width minus 80dp.
 */
package com.welvenor.sharemall.ui.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.databinding.DialogFragmentGetCouponBinding;

import java.util.ArrayList;

public class HomeCouponDialogFragment extends BaseDialogFragment<DialogFragmentGetCouponBinding> {

    /**
     * The list is stored as a Serializable argument, which is why an ArrayList is required.
     */
    public static HomeCouponDialogFragment newInstance(ArrayList<CouponEntity> coupons) {
        HomeCouponDialogFragment fragment = new HomeCouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", coupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_fragment_get_coupon;
    }

    @Override
    protected void initView() {
        // Expects the arguments set by newInstance.
        ArrayList<CouponEntity> couponList = (ArrayList<CouponEntity>) getArguments().getSerializable("couponList");
        // A null or empty list shows a toast and dismisses before the close button or adapter are
        // set up.
        if (ListUtils.isEmpty(couponList)) {
            ToastUtils.show(R.string.sharemall_not_coupon);
            dismiss();
            return;
        }
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseRecyclerAdapter<CouponEntity, BaseViewHolder> adapter = createCouponAdapter();
        binding.rvCoupon.setAdapter(adapter);
        // Copying keeps the header insertion out of the list stored in the arguments.
        ArrayList<CouponEntity> items = new ArrayList<>(couponList);
        // A blank entity fills position 0 so the header layout has a row, and every coupon moves
        // down by one.
        items.add(0, new CouponEntity());
        adapter.setItems(items);
    }

    @Override
    protected void initData() {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private BaseRecyclerAdapter<CouponEntity, BaseViewHolder> createCouponAdapter() {
        return new BaseRecyclerAdapter<CouponEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                // -1 is the view type that getItemViewType assigns to position 0.
                if (viewType == -1) {
                    return R.layout.sharemall_item_home_dialog_coupon_top;
                }
                return R.layout.sharemall_item_home_dialog_coupon;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                // The base holder performs the binding without any added behaviour.
                return new BaseViewHolder(binding) {

                };
            }

            @Override
            public int getItemViewType(int position) {
                // Example: three coupons give four rows; row 0 uses the header layout and rows 1
                // to 3 use the coupon layout.
                return position == 0 ? -1 : super.getItemViewType(position);
            }
        };
    }

    @Override
    public int getTheme() {
        return R.style.sharemall_CustomDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a dialog there is no window to size.
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // The width is the display width minus 80dp in pixels, for example 1080 − 240 = 840 at
            // a density of 3.
            params.width = window.getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(80.0F);
            window.setAttributes(params);
        }
    }
}
