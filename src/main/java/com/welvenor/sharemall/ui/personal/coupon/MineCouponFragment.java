/*
 * Shows the user's coupons for one status value in a pull-to-refresh list, lets coupons with
 * status 1 be toggled as selected, and turns the selected ones into a share. newInstance stores
 * the status in the fragment arguments and initView reads it back. loadData then sends it as the
 * filter on each page request. Sharing posts the selected coupon ids and shows an image dialog for
 * the returned poster. Tapping a share target sends the share id back and reloads the list. A
 * share-success event from the event bus also reloads the list, but only in an instance showing
 * status 1.
 */
package com.welvenor.sharemall.ui.personal.coupon;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.CouponItemBinding3;
import com.welvenor.sharemall.databinding.ListFragmentBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.event.ShareSuccessEvent;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponShareEntity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCouponFragment extends BaseXRecyclerFragment<ListFragmentBinding, MineCouponEntity> implements XRecyclerView.LoadingListener {

    /**
     * Stays 0 until initView reads it from the arguments; compared with 1 to decide whether share
     * events reload this list.
     */
    private int couponStatus;

    /**
     * The status goes into the arguments Bundle rather than a field so it survives the system
     * recreating the fragment; initView reads it back under the same "couponStatus" key.
     */
    public static MineCouponFragment newInstance(int couponStatus) {
        MineCouponFragment fragment = new MineCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("couponStatus", couponStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_mine_coupon;
    }

    @Override
    protected void initView() {
        couponStatus = getArguments().getInt("couponStatus");
        binding.setPosition(couponStatus);
        binding.setClickListener(this);
        recyclerView = binding.recyclerView;
        // Only pull-to-refresh is enabled, so this listener never asks for further pages when the
        // user scrolls to the end.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        adapter = new BaseRecyclerAdapter<MineCouponEntity, BaseViewHolder>(getContext(), recyclerView, R.layout.baselib_include_no_data_view2,
                new EmptyLayoutEntity(R.mipmap.sharemall_ic_no_coupon, getString(R.string.sharemall_no_coupon))) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_coupon;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MineCouponEntity>(binding) {
                    @Override
                    public void bind(MineCouponEntity data) {
                        super.bind(data);
                        // Only status 1 gets the theme's price colour, looked up through
                        // AppConfigCache; every other status draws the price in gray.
                        getBinding3().priceText.setTextColor(data.getStatus() == 1 ?
                                getResources().getColor(AppConfigCache.getInstance().getAppTheme().getColor_price(R.color.sharemall_text_price)) : getResources().getColor(R.color.gray_99));
                        // Statuses 2 and 3 each get their own icon and 4 and 5 share one; status 1
                        // and any other value leave the icon untouched here.
                        switch (data.getStatus()) {
                            case 2:
                                getBinding3().iconImage.setImageResource(R.mipmap.sharemall_ic_coupon_invalid);
                                break;
                            case 3:
                                getBinding3().iconImage.setImageResource(R.mipmap.sharemall_ic_coupon_uesd);
                                break;
                            case 4:
                            case 5:
                                getBinding3().iconImage.setImageResource(R.mipmap.sharemall_ic_coupon_sharing);
                                break;
                        }
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Only status 1 coupons can be toggled. The flag flipped here is what
                        // shareSelectedCoupons later scans, and notifyItemChangedAt redraws just
                        // this row.
                        if (getItem(position).getStatus() == 1) {
                            getItem(position).setSelect(!items.get(position).isSelect());
                            notifyItemChangedAt(position);
                        }
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getBinding3();
                    }

                    public CouponItemBinding3 getBinding3() {
                        return (CouponItemBinding3) super.getBinding();
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts a refresh on the list, the same path a pull-down takes, so the first page loads
        // as soon as data is wanted.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Requests a page of 10 coupons filtered by couponStatus. The subscription is dropped on
        // DESTROY, so no callback reaches a destroyed view.
        ApiClient.create(MallApi.class)
                .getCouponList(PageUtils.format(pageIndex), 10, couponStatus, null, "all")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<MineCouponEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<MineCouponEntity>> dataBaseData) {
                        // A delivered response can still carry a non-zero errcode; only 0 hands
                        // the page to showPage, and anything else shows the server's message.
                        if (dataBaseData.getErrcode() == 0) {
                            showPage(dataBaseData.getData());
                        } else {
                            showError(dataBaseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Called from both onComplete and onError, so the list's loading state
                        // ends whichever way the request finishes.
                        updateNoMore();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_share_coupon) {
            shareSelectedCoupons();
        } else if (v.getId() == R.id.tv_get_coupon || v.getId() == R.id.tv_coupon_center) {
            IntentUtils.startActivity(getContext(), CouponCenterActivity.class);
        }
    }

    /**
     * Collects the coupon_id of every selected row as a string and sends them in one batch; for
     * example, selected rows with ids 7 and 12 give ["7", "12"].
     */
    private void shareSelectedCoupons() {
        List<String> couponIds = new ArrayList<>();
        for (MineCouponEntity mineCouponEntity : adapter.getItems()) {
            if (mineCouponEntity.isSelect()) {
                couponIds.add(String.valueOf(mineCouponEntity.getCoupon_id()));
            }
        }
        // With nothing selected, no request is sent and a prompt is shown instead.
        if (couponIds.isEmpty()) {
            showError(getString(R.string.sharemall_lack_share_coupon));
            return;
        }
        showProgress("");
        ApiClient.create(MallApi.class)
                .batchCreateCouponShare(couponIds)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<MineCouponShareEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<MineCouponShareEntity> dataBaseData) {
                        if (dataBaseData.getErrcode() == 0) {
                            // The dialog shows the poster from post_url. The listener captures the
                            // response so the share id is at hand when a target is tapped.
                            new ShareImageDialog(getContext(), dataBaseData.getData().getPost_url())
                                    .setClickListener(view -> handleShareClick(dataBaseData, view))
                                    .setActivity(getActivity()).show();
                        } else {
                            showError(dataBaseData.getErrmsg());
                        }
                    }

                    private void handleShareClick(BaseData<MineCouponShareEntity> dataBaseData, View view) {
                        // Only the friend, moment and save-to-local buttons lead to revokeShare;
                        // other clicks in the dialog do nothing here.
                        if (view.getId() == R.id.tv_share_friend
                                || view.getId() == R.id.tv_share_wechat_moment
                                || view.getId() == R.id.tv_share_save_local) {
                            revokeShare(dataBaseData.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * Sends the share_id from the batch response, and when errcode is 0 refreshes the list so the
     * coupons show their new status.
     */
    private void revokeShare(MineCouponShareEntity entity) {
        ApiClient.create(MallApi.class)
                .updateShareStatus(entity.getShare_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            recyclerView.refresh();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, so shareSuccess stops being delivered once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches the list. Only the status-1 list reloads,
     * since its coupons are the ones that can be selected and shared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(ShareSuccessEvent event) {
        if (couponStatus == 1) {
            recyclerView.refresh();
        }
    }
}
