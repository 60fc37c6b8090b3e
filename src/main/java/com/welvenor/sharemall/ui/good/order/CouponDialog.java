/*
 * Bottom-anchored dialog that lists coupons for an order. newInstance packs the chosen coupon, the
 * price that coupon conditions are measured against and the coupon list into arguments. initView
 * reads them back and builds the list, and initData fills it. Taps are handled by CouponHolder,
 * which reads the package-visible fields choiceCoupon, conditionPrice and listener, reports the
 * result through OnCouponSelectListener and dismisses.
 */
package com.welvenor.sharemall.ui.good.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DialogCoinBinding;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

import java.util.ArrayList;

public class CouponDialog extends BaseDialogFragment<DialogCoinBinding> {
    /**
     * Coupon currently in use. When it is null, no row is marked as chosen.
     */
    MineCouponEntity choiceCoupon;
    /**
     * Order amount compared with each coupon's condition. It stays 0 if the arguments were
     * missing.
     */
    float conditionPrice;
    private ArrayList<MineCouponEntity> goodsList;
    OnCouponSelectListener listener;
    private BaseRecyclerAdapter<MineCouponEntity, BaseViewHolder> couponAdapter;

    /**
     * Values travel in the arguments bundle and are read back in initView after the fragment is
     * created. The list must be Serializable, as ArrayList is.
     */
    public static CouponDialog newInstance(MineCouponEntity coinEntity, float conditionPrice, ArrayList<MineCouponEntity> goodsList) {
        Bundle bundle = new Bundle();
        CouponDialog fragment = new CouponDialog();
        bundle.putSerializable("choiceCoupon", coinEntity);
        bundle.putFloat("conditionPrice", conditionPrice);
        bundle.putSerializable("goodsList", goodsList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_coin;
    }

    public CouponDialog setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 界面初始化函数
     */
    @Override
    protected void initView() {
        mBinding.ivClose.setOnClickListener(this::onCloseClick);

        if (getArguments() != null) {
            choiceCoupon = (MineCouponEntity) getArguments().getSerializable("choiceCoupon");
            conditionPrice = getArguments().getFloat("conditionPrice");
            goodsList = (ArrayList<MineCouponEntity>) getArguments().getSerializable("goodsList");
        }
        // Null or empty list: toast and dismiss, but initView still builds the adapter, so
        // initData can run safely on an empty list.
        if (ListUtils.isEmpty(goodsList)) {
            ToastUtils.show(R.string.sharemall_not_coupon);
            dismiss();
        }
        mBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvCoupon.setAdapter(couponAdapter = new CouponAdapter(this, getContext()));
    }

    /**
     * 拉取数据加载
     */
    @Override
    protected void initData() {
        couponAdapter.setItems(goodsList);
    }

    /**
     * 内部点击器
     *
     * @param v
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.sharemall_CustomDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the window changes are
        // skipped.
        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams wlp = window.getAttributes();
            // Anchors the window to the bottom edge at full screen width.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
    }

    /**
     * Receives the tapped coupon, or null when the already chosen coupon is tapped again to clear
     * the choice.
     */
    public interface OnCouponSelectListener {
        void onSelect(MineCouponEntity coupon);
    }

}
