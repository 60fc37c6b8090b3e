/*
 * Loads claimable coupons into a list that can be refreshed and extended page by page, and lets
 * the user claim one by tapping it. initView wires the adapter and makes this activity the list's
 * loading listener. initData starts with a refresh, and loadData fetches the page for the
 * inherited pageIndex. Every load ends in updateNoMore, whether it succeeds or fails. A claim
 * marks the tapped entity in place and redraws the list instead of reloading the page.
 */
package com.welvenor.sharemall.ui.personal.coupon;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Coupon centre: every shop's coupons that can be taken, ten per page. Tapping one not yet taken
 * takes it (CouponApi.receiveCoupon); it then shows as taken.
 */
public class CouponCenterActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, CouponEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_dialog_coupon_title);
        // recyclerView and adapter are inherited fields, not locals, and both are set here before
        // initData's refresh uses recyclerView.
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<CouponEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_dialog_coupon;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding viewDataBinding) {
                return new BaseViewHolder<CouponEntity>(viewDataBinding) {
                    @Override
                    public void doClick(View v) {
                        // position is the holder's inherited bound position. The item there is the
                        // very object the adapter holds, so receive can mark it taken in place.
                        receive(adapter.getItem(position));
                    }
                };
            }
        });
        // This activity itself takes the list's refresh and load-more events, so they run its
        // inherited paging and, through it, loadData.
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The first page is loaded by the list's own refresh, so it goes through the same path as
        // a pull-to-refresh.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Type "shop" without a shop id asks for the coupons of all shops.
        ApiClient.create(CouponApi.class).listCoupons("shop", null, null, PageUtils.getPage(pageIndex), 10)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<CouponEntity>>>() {
                    // In RxJava an error ends the stream without onComplete, so updateNoMore is
                    // called here too, to settle the list's loading state on both paths.
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<CouponEntity>> data) {
                        // Only errcode 0 counts as success. Any other code keeps the list as it is
                        // and shows the server's message.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * A coupon already taken (is_accept 1) returns at once, so a repeat tap sends no request. A
     * failed claim leaves the entity unchanged.
     */
    private void receive(CouponEntity coupon) {
        if (coupon.getIs_accept() == 1) {
            return;
        }
        ApiClient.create(CouponApi.class).receiveCoupon(coupon.getCoupon_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // This changes the same CouponEntity the adapter holds, so
                            // notifyDataSetChanged redraws it as taken without a reload.
                            coupon.setIs_accept(1);
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }
                    // A claim shows no progress, so there is nothing to settle when it completes.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
