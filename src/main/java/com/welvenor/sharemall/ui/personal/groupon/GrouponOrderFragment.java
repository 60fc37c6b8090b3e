/*
 * Shows one tab of the user's groupon orders as a paged, pull-to-refresh list, with a recommended
 * goods grid used as the footer while the list is empty. The order state given to newInstance
 * travels in the arguments and is read in initData, which loads the recommendations and then
 * triggers the first refresh. loadData fetches a page at a time and filters by that state, except
 * for -1, which sends no filter. Between onCreate and onDestroy the fragment also takes order
 * refresh and order update events on the main thread. Depending on the state this tab shows, it
 * reloads the list or patches or removes single rows.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.event.OrderRefreshEvent;
import com.welvenor.sharemall.data.event.OrderUpdateEvent;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.RecyclerBinding3;
import com.welvenor.sharemall.ui.personal.order.OrderModuleFragment;
import com.welvenor.sharemall.ui.shopcart.RecommendGoodAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 拼团
 *
 */
public class GrouponOrderFragment extends BaseXRecyclerFragment<RecyclerBinding2, OrderDetailedEntity> {

    /**
     * The state goes into the arguments bundle and is read back in initData. The listener is only
     * stored in a field.
     */
    public static GrouponOrderFragment newInstance(
            int orderState, OrderModuleFragment.OnOrderActionListener listener) {
        GrouponOrderFragment fragment = new GrouponOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", orderState);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * This footer holds the recommended goods grid and replaces the default footer while the order
     * list has no items.
     */
    private RecyclerBinding3 emptyFooterBinding;
    /**
     * The default footer is kept here so that onComplete can switch back to it once orders exist.
     */
    private View defaultFootView;
    private BaseRecyclerAdapter<CommendGoodEntity, BaseViewHolder> recommendAdapter;
    private int orderState;
    /**
     * Receives the order function button taps from the view holders. It may be null, and the
     * holder checks for that before each call.
     */
    OrderModuleFragment.OnOrderActionListener listener;

    public void setListener(OrderModuleFragment.OnOrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // The footer takes its layout params from the root layout but is not attached (false),
        // because the recycler view attaches it later through setFootView.
        emptyFooterBinding = (RecyclerBinding3) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sharemall_item_order_empty_footer, binding.rootLayout, false);
        emptyFooterBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        emptyFooterBinding.mRecyclerView.setAdapter(recommendAdapter =
                new RecommendGoodAdapter(getContext()));

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This must be captured before any setFootView call replaces the footer, or the default
        // footer could not be restored.
        defaultFootView = recyclerView.getDefaultFootView();
        recyclerView.setLoadingListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // Without arguments the state falls back to 0, which filters the list; the tab with no
        // filter uses -1.
        orderState = getArguments() != null ? getArguments().getInt("order_state") : 0;
        loadRecommendGoods();
        // Starts the first order load through the loading listener registered in initView, after
        // the recommendations request has been sent.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Asks for 10 orders per page, with the page number derived from pageIndex by PageUtils.
        // State -1 sends null as the status instead of "-1", while any other state is sent as its
        // decimal string, for example 2 becomes "2".
        ApiClient.create(GrouponApi.class)
                .getGrouponOrders(PageUtils.getPage(pageIndex), 10,
                        orderState == -1 ? null : String.valueOf(orderState))
                .compose(RxSchedulers.<BaseData<PageEntity<OrderDetailedEntity>>>ioMain())
                .compose(this.<BaseData<PageEntity<OrderDetailedEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<OrderDetailedEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request still runs updateNoMore, just as onComplete does after
                        // a successful page.
                        showError(ex.getMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<OrderDetailedEntity>> data) {
                        if (data.getErrcodeJugde() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                        // When loadState is 0, loading more is switched back on and the footer is
                        // chosen by the adapter's items: with no orders the recommendations footer
                        // is shown, otherwise the default footer.
                        if (loadState == 0) {
                            recyclerView.setLoadingMoreEnabled(true);
                            recyclerView.setFootView(ListUtils.isEmpty(adapter.getItems()) ?
                                    emptyFooterBinding.getRoot() : defaultFootView, footViewCallback);
                        }

                    }
                });
    }

    /**
     * Fills the grid of the empty-list footer. A null or empty result leaves the grid's current
     * items in place, and an error only shows a message.
     */
    private void loadRecommendGoods() {
        ApiClient.create(GoodsApi.class)
                .getRecommendGoods(null)
                .compose(RxSchedulers.<BaseData<List<CommendGoodEntity>>>ioMain())
                .compose(this.<BaseData<List<CommendGoodEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<CommendGoodEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<List<CommendGoodEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (!ListUtils.isEmpty(data.getData())) {
                                recommendAdapter.setItems(data.getData());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // updateNoMore also runs after the recommendations load, in the same way
                        // as after an order page.
                        updateNoMore();
                    }
                });
    }


    /**
     * The empty layout passed here is what the adapter shows when no orders are loaded. Its click
     * sends the user to the home tab.
     */
    protected void initAdapter() {
        recyclerView.setAdapter(adapter = new GrouponOrderAdapter(this, getContext(), recyclerView,
                R.layout.sharemall_item_order_empty));
    }


    /**
     * All three callbacks keep the footer visible, so the recommendations footer or the default
     * footer stays on screen while loading more, when there is no more data and after loading
     * completes.
     */
    private CustomFooterViewCallBack footViewCallback = new CustomFooterViewCallBack() {
        @Override
        public void onLoadingMore(View footView) {
            footView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSetNoMore(View footView, boolean isEmpty) {
            footView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadMoreComplete(View footView) {
            footView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. For the whole time in between, order refresh
        // and order update events reach the handlers below on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefresh(OrderRefreshEvent event) {
        LogUtils.log("退款/退款退货成功，刷新数据");
        // After a refund completes, the whole list is reloaded through the pull-to-refresh path.
        binding.recyclerView.refresh();//下拉刷新
    }

    /**
     * Ids are matched as strings. For the matching row, status -1 removes it only on the -1 tab
     * and status 1 always refreshes. Status 8 refreshes on -1 and removes on 0. Status 3 updates
     * in place on -1, removes on 2 and refreshes on 3. Status 9 updates in place on -1 and removes
     * on 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderUpdate(OrderUpdateEvent event) {
        if (adapter == null) {
            return;
        }
        for (OrderDetailedEntity entity : adapter.getItems()) {
            if (TextUtils.equals(String.valueOf(entity.getId()), event.getOrderId())) {
                if (event.getStatus() == -1 && orderState == -1) {
                    adapter.removeItem(entity);
                    // Each handled match returns at once, so the loop never goes on after an item
                    // has been removed.
                    return;
                } else if (event.getStatus() == 1) {
                    onRefresh();
                    return;
                } else if (event.getStatus() == 8) {
                    if (orderState == -1) {
                        onRefresh();
                    } else if (orderState == 0) {
                        adapter.removeItem(entity);
                    }
                    return;
                } else if (event.getStatus() == 3) {
                    if (orderState == -1) {
                        entity.setStatus(3);
                        adapter.notifyDataSetChanged();
                    } else if (orderState == 2) {
                        adapter.removeItem(entity);
                    } else if (orderState == 3) {
                        onRefresh();
                    }
                    return;
                } else if (event.getStatus() == 9) {
                    if (orderState == -1) {
                        entity.setStatus(9);
                        adapter.notifyDataSetChanged();
                    } else if (orderState == 3) {
                        adapter.removeItem(entity);
                    }
                    return;
                }
            }
        }
        // This is reached when no row matched, or when the matched row got a status with no branch
        // above. For example, on the -1 tab a status 8 event for an order that is not listed
        // refreshes the list so that the order can appear.
        if (event.getStatus() == 8 && orderState == -1) {
            onRefresh();
        } else if (event.getStatus() == 3) {
            if (orderState == -1) {
                for (OrderDetailedEntity entity : adapter.getItems()) {
                    if (TextUtils.equals(String.valueOf(entity.getId()), event.getOrderId())) {
                        entity.setStatus(event.getStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (orderState == 3) {
                onRefresh();
            }
        }
    }
}
