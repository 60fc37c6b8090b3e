/*
 * Shows a list of coupons in a dialog pinned to the bottom of the screen and lets the user take
 * each one. newInstance stores the list in the arguments and initView reads it back. initView
 * either dismisses at once when the list is empty or builds a RecyclerView into the layout root. A
 * row tap passes the row position to receive, which calls CouponApi and on success marks the
 * coupon taken and redraws. The adapter field is set in initView and read in receive, so receive
 * only works after initView has built the list.
 */
package com.welvenor.sharemall.ui.good;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.databinding.DialogFragmentCouponBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * Bottom sheet listing the coupons of a goods item or a coupon floor. Tapping a coupon not yet
 * taken takes it (CouponApi.receiveCoupon) and marks it taken.
 */
public class GoodsCouponDialogFragment extends BaseDialogFragment<DialogFragmentCouponBinding> {

    /**
     * Set only when initView finds coupons; on an empty list initView returns before this is
     * assigned, but then no rows exist to call receive.
     */
    private BaseRecyclerAdapter<CouponEntity, BaseViewHolder> adapter;

    /**
     * The list goes into the arguments as a Serializable under "couponList", the same key initView
     * reads, so the coupons survive fragment re-creation.
     */
    public static GoodsCouponDialogFragment newInstance(ArrayList<CouponEntity> coupons) {
        GoodsCouponDialogFragment fragment = new GoodsCouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", coupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_fragment_coupon;
    }

    @Override
    protected void initView() {
        ArrayList<CouponEntity> coupons = (ArrayList<CouponEntity>) getArguments().getSerializable("couponList");
        // A null or empty list shows a toast and dismisses instead of opening an empty sheet; the
        // return skips building the list.
        if (ListUtils.isEmpty(coupons)) {
            ToastUtils.showRes(R.string.sharemall_not_coupon);
            dismiss();
            return;
        }
        // The list is built in code and appended to the binding root, so the layout root must be a
        // ViewGroup for the cast below.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter = new BaseRecyclerAdapter<CouponEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_dialog_coupon;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<CouponEntity>(binding) {
                    @Override
                    public void doClick(View v) {
                        // The holder's position is the tapped row; receive looks the coupon up
                        // again in the adapter by that index.
                        receive(position);
                    }
                };
            }
        });
        ((ViewGroup) binding.getRoot()).addView(list);
        adapter.setItems(coupons);
    }

    private void receive(int position) {
        CouponEntity coupon = adapter.getItem(position);
        // An is_accept of 1 means the coupon is already taken, so no request is sent and repeated
        // taps do nothing.
        if (coupon.getIs_accept() == 1) {
            return;
        }
        // The request is tied to DESTROY_VIEW, so a response arriving after the dialog's view is
        // gone is not delivered to the callbacks below.
        ApiClient.create(CouponApi.class).receiveCoupon(coupon.getCoupon_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // Errcode 0 marks the coupon taken in place on the adapter's own list item
                        // and redraws; any other code shows the server message and leaves it
                        // untaken, so it can be tapped again.
                        if (data.getErrcode() == 0) {
                            coupon.setIs_accept(1);
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public int getTheme() {
        return R.style.sharemall_CustomDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A DialogFragment used without showing a dialog has no dialog here, so there is no window
        // to adjust.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window exists once super has run, so gravity BOTTOM and MATCH_PARENT width make
            // the dialog span the full width along the bottom edge.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
