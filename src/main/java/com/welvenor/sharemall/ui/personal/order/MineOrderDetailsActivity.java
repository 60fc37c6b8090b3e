/*
 * Shows one order's details. initData reads the order id from the intent, and refreshOrderDetails
 * fetches the order, which payOrder binds to the layout and the goods list. Orders in status 2, 3
 * or 9 also fetch logistics and inflate a stub showing the first entry's content. Group orders
 * inflate a second stub that shows the first SKU's team countdown and a grid of team members.
 * Clicks from the page and the group view go through doClick, and goods-row clicks go to the
 * adapter's listener; the order reloads on a bus refresh event or when the team countdown ends.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.FastObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.GrouponMemberItemBinding;
import com.welvenor.sharemall.databinding.OrderSkusBaseBinding;
import com.welvenor.sharemall.databinding.TextItemBaseBinding;
import com.welvenor.sharemall.databinding.SharemallActivityMineOrderDetailsBinding;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.event.OrderRefreshEvent;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.order.LogisticEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.personal.refund.ApplyRefundTypeActivity;
import com.welvenor.sharemall.ui.personal.refund.RefundDetailedActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOrderDetailsActivity extends BaseMineOrderActivity<SharemallActivityMineOrderDetailsBinding> {
    /**
     * Set once in initData from the "orderDetailsId" extra; every refresh fetches the order again
     * by this id.
     */
    private String orderId;
    /**
     * Latest order from the server, null until the first fetch succeeds; click handlers and
     * bindGroupView read it, so they depend on payOrder having run.
     */
    OrderDetailedEntity orderDetail;

    /**
     * Content of the first logistics entry, read by the logistics stub's inflate listener, so it
     * is assigned before inflate is called.
     */
    private String logisticContent;
    private ViewStub logisticStub;
    private ViewStub groupStub;
    /**
     * Kept after the first inflate so later refreshes can bind it again once the stub has left its
     * parent.
     */
    private View groupView;
    private BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> goodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_order_details;
    }

    public void refreshOrderDetails() {
        // The progress shown here is hidden in onComplete of this request and also in the
        // logistics and member requests.
        showProgress("");
        RetrofitApiFactory.createApi(OrderApi.class).getMainOrderInfo(orderId)
                .compose(RxSchedulers.compose())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<BaseData<OrderDetailedEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                        // A failed request closes the screen, since the page has nothing to show
                        // without the order.
                        finish();
                    }

                    @Override
                    public void onNext(BaseData<OrderDetailedEntity> result) {
                        // Errcode 0 with data goes on to binding and returns early; errcode 0
                        // without data, or a nonzero errcode, shows a message and falls through to
                        // finish.
                        if (result.getErrcode() == 0) {
                            if (result.getData() != null) {
                                payOrder(result.getData());
                                return;
                            } else {
                                showError(getString(R.string.sharemall_lack_info));
                            }
                        } else {
                            showError(result.getErrmsg());
                        }
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Stores and binds the fetched order, then starts the optional logistics and group sections;
     * it runs after every successful fetch.
     */
    private void payOrder(OrderDetailedEntity order) {
        this.orderDetail = order;
        mBinding.setOrder(order);
        goodsAdapter.setItems(order.getGoods());
        // For example, status 3 requests logistics by the order number, while status 1 requests
        // nothing.
        if (order.getStatus() == 2 || order.getStatus() == 3 || order.getStatus() == 9) {
            loadLogistics(order.getOrder_no());
        }
        // ViewStub can inflate only once and leaves its parent when it does, so a null parent
        // means the group view already exists and is bound again. This method runs again on every
        // refresh. Group info is skipped when the order status is 0 or isGroupOrder() is below 0.
        if (order.getStatus() != 0 && order.isGroupOrder() > -1) {
            if (groupStub.getParent() != null) {
                groupStub.inflate();
            } else if (groupView != null) {
                bindGroupView(groupStub, groupView);
            }
        }
    }

    private BaseRecyclerAdapter<GrouponMemberEntity.UserListBean, BaseViewHolder> createMemberAdapter() {
        return new BaseRecyclerAdapter<GrouponMemberEntity.UserListBean, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int position) {
                return R.layout.sharemall_item_groupon_member;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<GrouponMemberEntity.UserListBean>(binding) {
                    @Override
                    public void bind(GrouponMemberEntity.UserListBean item) {
                        super.bind(item);
                        // A member with no team id is the placeholder appended in
                        // loadGroupMembers, so its avatar shows the add icon.
                        if (TextUtils.isEmpty(item.getGroup_team_id())) {
                            getBinding().avatarView.setImageResource(R.mipmap.sharemall_ic_add);
                        }
                    }

                    @Override
                    public GrouponMemberItemBinding getBinding() {
                        return (GrouponMemberItemBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Tapping the placeholder's image runs the second order action on the
                        // current order.
                        if (TextUtils.isEmpty(getItem(position).getGroup_team_id()) && view.getId() == R.id.iv_image) {
                            MineOrderDetailsActivity.this.onOrderFunction2(orderDetail);
                        }
                    }
                };
            }
        };
    }

    //查看物流信息
    private void loadLogistics(String order_no) {
        // Fetches the order's logistics; a failure here only shows a message and the page stays
        // open.
        RetrofitApiFactory.createApi(OrderApi.class).getLogistics(order_no)
                .compose(RxSchedulers.compose())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<BaseData<LogisticEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<LogisticEntity> result) {
                        if (result.getErrcode() == 0) {
                            // Only the first list entry is shown; a missing or empty list leaves
                            // the stub uninflated.
                            if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                                logisticContent = result.getData().getList().get(0).getContent();
                                // Once inflated, the stub has no parent, so later results only set
                                // logisticContent without inflating again.
                                if (logisticStub.getParent() != null) {
                                    logisticStub.inflate();
                                }
                            }
                        } else {
                            showError(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Dispatches by view id; orderDetail is read directly, so these clicks need a loaded
        // order.
        if (view.getId() == R.id.tv_order_function1) {
            onOrderFunction1(orderDetail);
        } else if (view.getId() == R.id.tv_order_function2) {
            onOrderFunction2(orderDetail);
        } else if (view.getId() == R.id.cl_order_details_logistics) {
            Bundle bundle = new Bundle();
            // The tracking screen gets the order number under the "mpid" key.
            bundle.putString("mpid", orderDetail.getOrder_no());
            IntentUtils.startActivity(MineOrderDetailsActivity.this, LogisticTrackActivity.class, bundle);
        } else if (view.getId() == R.id.tv_store_name) {
            // Uses the shop id of the first main order; an empty id does nothing.
            if (!TextUtils.isEmpty(orderDetail.getMainOrders().get(0).getShop_id())) {
                IntentUtils.startActivity(getContext(), StoreDetailActivity.class, "store_id", orderDetail.getMainOrders().get(0).getShop_id());
            }
        } else if (view.getId() == R.id.tv_group_btn) {
            // isGroupOrder 0 runs the second order action, 1 does nothing, and 2 opens the first
            // good's detail page and closes this screen; other values are ignored.
            switch (orderDetail.isGroupOrder()) {
                case 0:
                    onOrderFunction2(orderDetail);
                    break;
                case 1:
                    break;
                case 2:
                    IntentUtils.startActivity(getContext(), GoodDetailPageActivity.class, "item_id", orderDetail.getGoods().get(0).getItem_id());
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_order_details));
        // Both stub listeners are set here, before any fetch can call inflate, so the first
        // inflate binds its view.
        logisticStub = mBinding.logisticsStub.getViewStub();
        logisticStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View view) {
                TextItemBaseBinding binding = DataBindingUtil.bind(view);
                // Binds whatever logisticContent holds at inflate time.
                binding.setContent(logisticContent);
            }
        });


        this.createMemberAdapter();
        groupStub = mBinding.grouponStub.getViewStub();
        // Remembers the inflated view and binds it; later refreshes reach bindGroupView through
        // payOrder instead.
        groupStub.setOnInflateListener((stub, view) -> {
            groupView = view;
            bindGroupView(stub, view);
        });

        mBinding.rvGoods.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderSkusAdapter(getContext(), false, true, new OrderSkusAdapter.OnSkusClickListener() {
            @Override
            public void onSkusClick(View view, OrderSkusEntity skusEntity) {
                // For the after-sales button, SKU status 1 or 2 opens the refund application with
                // the whole order; any other status opens refund details by the SKU id.
                if (view.getId() == R.id.tv_apply_after_sales) {
                    if (skusEntity.getStatus() != 1 && skusEntity.getStatus() != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("REFUND_ID", String.valueOf(skusEntity.getId()));
                        IntentUtils.startActivity(getActivity(), RefundDetailedActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order_entity", orderDetail);
                        // indexOf matches with equals and gives -1 if the clicked entity is not in
                        // the order's goods.
                        bundle.putInt("refund_position", orderDetail.getGoods().indexOf(skusEntity));
                        IntentUtils.startActivity(getActivity(), ApplyRefundTypeActivity.class, bundle);
                    }
                } else {
                    // Other clicks open the product page unless the item type is 4.
                    if (skusEntity.getItem_type() != 4)
                        IntentUtils.startActivity(getContext(), GoodDetailPageActivity.class, "item_id", skusEntity.getItem_id());
                }
            }
        });
        mBinding.rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // A missing or empty id closes the screen before any request is made.
        orderId = getIntent().getStringExtra("orderDetailsId");
        if (TextUtils.isEmpty(orderId)) {
            showError(getString(R.string.sharemall_order_error_aguments));
            finish();
            return;
        }
        refreshOrderDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so orderRefresh only receives events
        // while the activity exists.
        EventBus.getDefault().register(MineOrderDetailsActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MineOrderDetailsActivity.this);
    }

    /**
     * Runs on the main thread because it shows progress and rebinds views; the log line marks a
     * refund completed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefresh(OrderRefreshEvent dataEvent) {
        LogUtils.log("退款/退款退货成功，订单详情页面刷新数据");
        refreshOrderDetails();
    }

    /**
     * Binds the group view to the first SKU of the first main order, starts its countdown and
     * loads its team members.
     */
    private void bindGroupView(ViewStub stub, View view) {
        OrderSkusBaseBinding binding = DataBindingUtil.bind(view);
        OrderSkusEntity orderSkusEntity = orderDetail.getMainOrders().get(0).getOrderSkus().get(0);
        binding.setOrderSkus(orderSkusEntity);
        binding.countdownView.setOnCountdownEndListener(cv -> onCountdownEnd(cv));
        // Remaining time uses the server's now time, not the device clock; for example, end
        // 12:00:30 and now 12:00:00 give 30000 ms, while zero or less leaves the countdown
        // unstarted.
        long end = DateUtils.toMillis(orderSkusEntity.getTeam_info().getEnd_time()) - DateUtils.toMillis(orderSkusEntity.getTeam_info().getNow_time());
        if (end > 0)
            binding.countdownView.start(end);
        // Group buttons go through the same doClick as the rest of the page.
        binding.setClickListener(v -> doClick(v));
        binding.executePendingBindings();
        // Members are loaded again every time the group view is bound.
        loadGroupMembers(orderSkusEntity, binding.skusList);
    }

    /**
     * When the countdown ends, the whole order is fetched again so the shown group state catches
     * up.
     */
    private void onCountdownEnd(CountdownView cv) {
        refreshOrderDetails();
    }

    private void loadGroupMembers(OrderSkusEntity orderSkusEntity, RecyclerView recyclerView) {
        // Members are requested by the team id in the SKU's team info.
        RetrofitApiFactory.createApi(GrouponApi.class).getTeamMembers(orderSkusEntity.getTeam_info().getGroup_team_id())
                .compose(RxSchedulers.compose())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<BaseData<GrouponMemberEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<GrouponMemberEntity> result) {
                        if (result.getErrcode() == 0) {
                            if (result.getData() != null) {
                                // an empty member is shown as the add button
                                if (orderSkusEntity.getTeam_info().getStatus() == 0 &&
                                        orderDetail.getStatus() != 0) {
                                    // The placeholder is added only when the team status is 0 and
                                    // the order status is nonzero.
                                    result.getData().getUser_list().add(new GrouponMemberEntity.UserListBean());
                                }
                                int count = result.getData().getUser_list().size();
                                if (count > 0) {
                                    // Columns equal the member count up to three: 1 member gives 1
                                    // column, 2 give 2, and 5 give 3.
                                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), count > 2 ? 3 : count));
                                    // A new adapter is set on each load, replacing any grid from
                                    // an earlier bind.
                                    BaseRecyclerAdapter memberAdapter = createMemberAdapter();
                                    recyclerView.setAdapter(memberAdapter);
                                    memberAdapter.setItems(result.getData().getUser_list());
                                }
                            }
                        } else {
                            showError(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the progress shown by refreshOrderDetails.
                        hideProgress();
                    }
                });
    }
}
