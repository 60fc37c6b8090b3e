/*
 * Shows one tab of the user's orders, filtered by an order state, as a paged list in which each
 * order row holds its own nested list of goods. Below the orders, a grid of recommended goods is
 * used as the list footer whenever no orders are loaded. initView builds the footer, the main list
 * and its adapter. initData then reads the state argument, loads the recommendations and asks the
 * list to refresh. Each order request ends by picking the footer. Row buttons call an
 * OnOrderActionListener supplied by the host. EventBus events received between onCreate and
 * onDestroy reload or patch the list when orders change elsewhere.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.event.OrderRefreshEvent;
import com.welvenor.sharemall.data.event.OrderUpdateEvent;
import com.welvenor.sharemall.databinding.OrderSummaryBinding;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.RecyclerBinding3;
import com.welvenor.sharemall.ui.shopcart.RecommendGoodAdapter;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.widget.divider.DividerItemDecoration;
import com.welvenor.sharemall.widget.divider.DividerStyle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderModuleFragment extends BaseXRecyclerFragment<RecyclerBinding2,
        OrderDetailedEntity> {

    /**
     * Order state filter read in initData, and 0 when there are no arguments. A negative value
     * sends no state to the server, and -1 selects the all-orders branches in orderUpdate.
     */
    private int orderState;
    /**
     * The list's default footer, saved in initView so that loadData can switch back to it after
     * the recommendations footer has been shown.
     */
    private View footView;
    /**
     * Footer holding the two-column recommendations grid. It is attached only when the order list
     * is empty.
     */
    private RecyclerBinding3 emptyFooterBinding;
    /**
     * Created in initView and filled by loadRecommend, so initView must run before initData.
     */
    private BaseRecyclerAdapter<CommendGoodEntity, BaseViewHolder> recommendAdapter;

    // Keeps the footer visible in every loading state
    private CustomFooterViewCallBack loadingCallback = new CustomFooterViewCallBack() {
        @Override
        public void onLoadingMore(View view) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSetNoMore(View view, boolean noMore) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadMoreComplete(View view) {
            view.setVisibility(View.VISIBLE);
        }
    };
    /**
     * May be null, so doClick checks it before each call. It is not stored in the arguments
     * Bundle, so only instances built through newInstance or given setListener have one.
     */
    OnOrderActionListener listener;

    /**
     * The state goes into the arguments Bundle and is read back in initData. The listener is set
     * directly on the instance.
     */
    public static OrderModuleFragment newInstance(int orderState, OnOrderActionListener listener) {

        Bundle args = new Bundle();
        args.putInt("order_state", orderState);
        OrderModuleFragment fragment = new OrderModuleFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Requests recommended goods with a null argument. On errcode 0 with a non-empty list, the
     * grid items are replaced. An empty list leaves the grid as it was, and any other errcode
     * shows the server message.
     */
    private void loadRecommend() {
        ApiClient.create(GoodsApi.class)
                .getRecommendGoods(null)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<CommendGoodEntity>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        showError(e.getMessage());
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
                        updateNoMore();
                    }
                });
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Inflated against rootLayout with attachToRoot false, so it gets layout params from that
        // parent but enters the screen only through setFootView in loadData.
        emptyFooterBinding = (RecyclerBinding3) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.sharemall_item_order_empty_footer,
                binding.rootLayout, false);
        emptyFooterBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is assigned inline here, which must happen before loadRecommend calls
        // setItems on it.
        emptyFooterBinding.mRecyclerView.setAdapter(this.recommendAdapter = new RecommendGoodAdapter(getContext()));
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        footView = recyclerView.getDefaultFootView();
        // Pull-to-refresh and load-more callbacks from the list go to this fragment.
        recyclerView.setLoadingListener(this);
        // initAdapter uses recyclerView, so the field must be assigned first.
        initAdapter();
    }

    @Override
    protected void initData() {
        orderState = getArguments() != null ? getArguments().getInt("order_state") : 0;
        loadRecommend();
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Requests page PageUtils.getPageNum(pageIndex) with 10 orders per page. For example,
        // state 3 sends "3" as the filter and state -1 sends null, which asks for every state.
        ApiClient.create(OrderApi.class)
                .getMainOrderList(PageUtils.getPageNum(pageIndex), 10,
                        orderState > -1 ? String.valueOf(orderState) : null)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<OrderDetailedEntity>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        showError(e.getMessage());
                        // An Rx stream that errors does not also complete, so the footer state is
                        // updated here as well as in onComplete.
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<OrderDetailedEntity>> data) {
                        // A nonzero getErrcodeJugde shows the server message and leaves the list
                        // unchanged. Otherwise the page is handed to showPage.
                        if (data.getErrcodeJugde() != 0) {
                            showError(data.getErrmsg());
                        } else {
                            showPage(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                        // Only when loadState is 0 is load-more re-enabled and the footer chosen.
                        // An empty adapter gets the recommendations grid, otherwise the default
                        // footer is used. Both use loadingCallback so the footer stays visible.
                        if (loadState == 0) {
                            recyclerView.setLoadingMoreEnabled(true);
                            recyclerView.setFootView(ListUtils.isEmpty(adapter.getItems()) ? emptyFooterBinding.getRoot() : footView, loadingCallback);
                        }
                    }
                });
    }

    /**
     * Builds the order adapter with R.layout.sharemall_item_order_empty as its empty layout. Each
     * row binds an OrderDetailedEntity and fills a nested goods list.
     */
    protected void initAdapter() {
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<OrderDetailedEntity,
                BaseViewHolder>(getContext(), recyclerView,
                R.layout.sharemall_item_order_empty) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_order;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding b) {
                return new BaseViewHolder<OrderDetailedEntity>(b) {
                    // Copy of position taken at bind time. The SKU click listener created in the
                    // same bind uses it to find the order its row was bound for.
                    int position4;

                    @Override
                    public void bind(OrderDetailedEntity o) {
                        position4 = position;
                        RecyclerView recyclerView = ((OrderSummaryBinding) getBinding())
                                .goodsRecycler;
                        // Turning off nested scrolling keeps the inner goods list from scrolling
                        // apart from the outer order list.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // A recycled holder is bound many times, and this check keeps a new
                        // divider from stacking up on each bind.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(
                                    new DividerItemDecoration(new DividerStyle()
                                            .setColor(Color.parseColor("#eeeeee"))
                                            .setDividerHeight(DensityUtils.dp2px(1.0f))
                                            .setRightOffset(DensityUtils.dp2px(16.0f))
                                            .setLeftOffset(DensityUtils.dp2px(16.0f))));
                        }
                        // A new SKU adapter is created on every bind, with hideGoodsCount true and
                        // showBuyAgain false. Tapping any SKU opens the order details keyed by the
                        // order's main order id.
                        BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> goodsAdapter =
                                new OrderSkusAdapter(getContext(), true, false, new OrderSkusAdapter.OnSkusClickListener() {
                                    @Override
                                    public void onSkusClick(View view, OrderSkusEntity entity) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderDetailsId", adapter.getItem(position4).getMain_order_id());
                                        IntentUtils.startActivity(getContext(), MineOrderDetailsActivity.class, bundle);
                                    }
                                });
                        recyclerView.setAdapter(goodsAdapter);
                        goodsAdapter.setItems(adapter.getItem(position).getGoods());
                        // The base bind runs last, after the nested goods list has been set up.
                        super.bind(o);
                    }

                    @Override
                    public OrderSummaryBinding getBinding() {
                        return (OrderSummaryBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        int id = view.getId();
                        // The two function buttons hand the row's order to the host listener,
                        // which decides what each action means.
                        if (id == R.id.tv_order_function1) {
                            if (listener != null)
                                listener.onOrderFunction1(adapter.getItem(position));
                        } else if (id == R.id.tv_order_function2) {
                            if (listener != null)
                                listener.onOrderFunction2(adapter.getItem(position));
                        } else if (id == R.id.tv_store_name
                                && !TextUtils.isEmpty(adapter.getItem(position).getMainOrders().get(0).getShop_id())) {
                            IntentUtils.startActivity(getContext(), StoreDetailActivity.class,
                                    "store_id", adapter.getItem(position).getMainOrders().get(0)
                                            .getShop_id());
                        }
                    }
                };
            }

            @Override
            public void onEmptyClick() {
                super.onEmptyClick();
                EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
                ActivityStack.getInstance().finishAll();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is paired with unregistering in onDestroy, so this fragment receives
        // events only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host that owns the order tabs. It receives the order whose first or
     * second function button was tapped.
     */
    public interface OnOrderActionListener {
        void onOrderFunction1(OrderDetailedEntity order);

        void onOrderFunction2(OrderDetailedEntity order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefresh(OrderRefreshEvent event) {
        LogUtils.log("退款/退款退货成功，刷新数据");
        binding.recyclerView.refresh();
    }

    // Applies an order status change to the list shown for this tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderUpdate(OrderUpdateEvent event) {
        if (adapter == null) return;
        // Orders are matched by comparing their numeric id, as a string, with the event's order
        // id. The first match decides what happens, and each handled branch returns at once.
        for (OrderDetailedEntity order : adapter.getItems()) {
            if (TextUtils.equals(String.valueOf(order.getId()), event.getOrderId())) {
                // A status -1 event removes the order only on the all-orders tab. On other tabs no
                // branch matches, so the loop keeps going and the code after it does nothing for
                // -1.
                if (event.getStatus() == -1 && orderState == -1) {
                    // Returning straight after removeItem ends the loop, so iteration never
                    // continues over the changed list.
                    adapter.removeItem(order);
                    return;
                } else if (event.getStatus() == 1) {
                    // Status 1 reloads the list on every tab.
                    onRefresh();
                    return;
                } else if (event.getStatus() == 8) {
                    // Status 8 reloads the all-orders tab and removes the order from tab 0. Other
                    // tabs do nothing.
                    if (orderState == -1) {
                        onRefresh();
                    } else if (orderState == 0) {
                        adapter.removeItem(order);
                    }
                    return;
                } else if (event.getStatus() == 3) {
                    // Example: a status 3 event for a listed order sets status 3 and redraws in
                    // place on the all-orders tab, removes the order on tab 2, and reloads tab 3.
                    if (orderState == -1) {
                        order.setStatus(3);
                        adapter.notifyDataSetChanged();
                    } else if (orderState == 2) {
                        adapter.removeItem(order);
                    } else if (orderState == 3) {
                        onRefresh();
                    }
                    return;
                } else if (event.getStatus() == 9) {
                    // Status 9 updates the order in place on the all-orders tab and removes it
                    // from tab 3. Other tabs are left as they are.
                    if (orderState == -1) {
                        order.setStatus(9);
                        adapter.notifyDataSetChanged();
                    } else if (orderState == 3) {
                        adapter.removeItem(order);
                    }
                    return;
                }
            }
        }
        // Reached when no listed order matched. The all-orders tab still
        // reloads for status 8, and tab 3 reloads for status 3, so orders that were not listed can
        // appear.
        if (event.getStatus() == 8 && orderState == -1) {
            onRefresh();
        } else if (event.getStatus() == 3 && orderState == -1) {
            for (OrderDetailedEntity order : adapter.getItems()) {
                if (TextUtils.equals(String.valueOf(order.getId()), event.getOrderId())) {
                    order.setStatus(event.getStatus());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (event.getStatus() == 3 && orderState == 3) {
            onRefresh();
        }
    }

}
