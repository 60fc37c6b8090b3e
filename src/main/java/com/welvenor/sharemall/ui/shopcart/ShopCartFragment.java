/*
 * Runs the shopping cart screen: a header list of cart rows from CartAdapter sits inside a
 * two-column grid of recommended goods. A load fetches the cart first and then the recommendations
 * from the cart request's completion; order events reload the cart as well. As GoodsDetailListener
 * the fragment receives row events, so it updates quantities, deletes rows and recomputes the
 * summary. refreshCartSummary is the shared step that derives store check states, the select-all
 * icon, the total price and checkedCount, and checkout needs that count to be at least one.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.FormatUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.event.ChatUnreadEvent;
import com.welvenor.sharemall.data.event.OrderChangedEvent;
import com.welvenor.sharemall.data.event.ShopCartRefreshEvent;
import com.welvenor.sharemall.databinding.MineHeaderBinding;
import com.welvenor.sharemall.databinding.RecyclerTitleBinding;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.widget.GoodsDetailListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 购物车
 */

public class ShopCartFragment extends BaseXRecyclerFragment<MineHeaderBinding, CommendGoodEntity> implements GoodsDetailListener {
    public static final String TAG = ShopCartFragment.class.getName();

    private RecyclerTitleBinding topBinding;
    private CartAdapter          cartAdapter;
    /**
     * Adapter index of the good whose quantity update is in flight, or -1 when none is; used to
     * redraw that row when the request ends or is replaced.
     */
    private int pendingPosition = -1;
    /**
     * Handle of the in-flight quantity update; a newer update disposes it first.
     */
    private Disposable pendingRequest;
    /**
     * Number of checked goods, set only by refreshCartSummary and read by the checkout click.
     */
    private int checkedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_shop_cart;
    }

    @Override
    protected void initView() {
        // The back icon is shown only when ShopCartActivity hosts the fragment, and it finishes
        // that activity.
        if (getActivity() instanceof ShopCartActivity) {
            binding.settingsIcon.setVisibility(View.VISIBLE);
            binding.settingsIcon.setOnClickListener(v -> onBackClick(v));
        }
        initImmersionBar();
        binding.setClickListener(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The cart list is inflated as a header of the outer list, with nested scrolling off so
        // that the outer list scrolls both.
        topBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sharemall_item_shop_car_top, binding.vipLayout, false);
        topBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topBinding.recyclerView.setNestedScrollingEnabled(false);
        topBinding.recyclerView.setAdapter(cartAdapter = new CartAdapter(getContext(), this));

        recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter = new RecommendGoodAdapter(getContext()));
        recyclerView.setLoadingListener(this);
        // Load-more is off, so every load goes through a refresh and loadData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.addHeaderView(topBinding.getRoot());
        // The grid has two columns for the recommended goods.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void onBackClick(View v) {
        getActivity().finish();
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // With loadState 0 the cart is loaded and its completion then loads the recommendations;
        // any other state loads only the recommendations.
        if (loadState == 0) {
            loadCart();
        } else {
            loadRecommendGoods();
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .titleBar(R.id.top_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCartUpdated() {
        refreshCartSummary();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Select-all flips its own state and copies it to every buyable good. Goods where
        // unableBuy() is true keep their state. An empty cart has nothing to select.
        if (v.getId() == R.id.ll_all) {
            if(cartAdapter.getItems().isEmpty()){
                return;
            }
            binding.avatarView.setSelected(!binding.avatarView.isSelected());
            binding.avatarView.setImageResource(binding.avatarView.isSelected() ? R.mipmap.baselib_ic_check_red :
                    R.mipmap.baselib_ic_uncheck_red);
            for (BaseEntity entity : (List<BaseEntity>) cartAdapter.getItems()) {
                if (entity instanceof GoodsDetailedEntity) {
                    GoodsDetailedEntity good = (GoodsDetailedEntity) entity;
                    if (good.unableBuy()) continue;
                    good.setChecked(binding.avatarView.isSelected());
                }
            }
            // Redraws every row, then recomputes the totals, which also re-derives each store's
            // checkbox from its goods.
            cartAdapter.notifyDataSetChanged();
            refreshCartSummary();
        } else {
            if (v.getId() == R.id.iv_message) {
                IntentUtils.startActivity(getContext(), RecentContactsActivity.class);
            } else if (v.getId() == R.id.tv_confirm) {
                // checkedCount comes from the last refreshCartSummary, so checkout needs at least
                // one checked good.
                if (checkedCount < 1) {
                    ToastUtils.show(getString(R.string.sharemall_please_select_goods));
                    return;
                }
                // Rebuilds per-store groups from the flat list: each store starts a new group and
                // only checked goods are added, so a store with no checked goods is dropped.
                // Example: rows A, g1 checked, g2 unchecked, B, g3 unchecked give one group for A
                // holding g1.
                ArrayList<ShopCartEntity> shopCartEntities = new ArrayList<>();
                ShopCartEntity cartEntity = new ShopCartEntity();
                for (BaseEntity entity : (List<BaseEntity>) cartAdapter.getItems()) {
                    if (entity instanceof StoreEntity) {
                        if (!cartEntity.getList().isEmpty()) {
                            shopCartEntities.add(cartEntity);
                        }
                        cartEntity = new ShopCartEntity();
                        cartEntity.setShop((StoreEntity) entity);
                    } else {
                        GoodsDetailedEntity good = (GoodsDetailedEntity) entity;
                        if (good.isChecked())
                            cartEntity.getList().add(good);
                    }
                }
                // The last store's group has no following store to flush it, so it is added here.
                if (!cartEntity.getList().isEmpty()) {
                    shopCartEntities.add(cartEntity);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("shop_carts", shopCartEntities);
                IntentUtils.startActivity(getContext(), FillOrderActivity.class, bundle);
            } else if (v.getId() == R.id.tv_to_mall) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar style is applied again each time the fragment becomes visible.
        if (!hidden) {
            initImmersionBar();
        }
    }

    /**
     * 消息数量更新
     *
     * @param event chatUnread
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void refreshChatUnreadNum(ChatUnreadEvent event) {
        // Delivered on the posting thread, and replayed at registration because it is sticky; the
        // icon update runs later through a Handler bound to the calling thread's looper.
        new Handler().post(() -> handleChatUnread(event));
    }

    // 更新消息显示内容
    private void handleChatUnread(ChatUnreadEvent event) {
        updateMessageIcon(event);
    }


    private void updateMessageIcon(ChatUnreadEvent event) {
        // Any unread count above zero switches to the icon with a point.
        binding.messageIcon.setImageResource(event.unreadNum > 0 ? R.mipmap.sharemall_ic_message_point :
                R.mipmap.sharemall_ic_message_not);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCartUpdate(OrderChangedEvent event) {
        // 购物车变更
        loadCart();
    }

    private void loadCart() {
        // The request is dropped at DESTROY_VIEW, so its callbacks do not touch a destroyed
        // binding.
        ApiClient.create(ShopCartApi.class)
                .getCartList(null, 0, 5000)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ShopCartEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<ShopCartEntity>> data) {
                        // A nonzero errcode shows the message and leaves the cart as it was.
                        if (data.getErrcode() != 0) {
                            ToastUtils.show(data.getErrmsg());
                            return;
                        }
                        // Flattens each store group into its StoreEntity followed by its goods,
                        // the order that CartAdapter and refreshCartSummary rely on. With no
                        // groups the adapter gets null.
                        List<BaseEntity> list = null;
                        if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                            list = new ArrayList<>();
                            for (ShopCartEntity entity : data.getData().getList()) {
                                list.add(entity.getShop());
                                list.addAll(entity.getList());
                            }
                            cartAdapter.setItems(list);
                        }else{
                            cartAdapter.setItems(list);
                        }
                        refreshCartSummary();
                    }

                    @Override
                    public void onComplete() {
                        // Recommendations are requested from onComplete, so they follow the cart
                        // response.
                        loadRecommendGoods();
                    }
                });
    }

    private void refreshCartSummary() {
        // Works in one pass over the flat list while tracking the current store: a store becomes
        // forbidden unless one of its goods is buyable, and is checked only if every buyable good
        // under it is checked.
        boolean sameStoreAllChecked = true;
        boolean allChecked = true;
        checkedCount = 0;
        double money = 0;
        // Row 0 must be a store, as loadCart builds the list.
        if (cartAdapter.getItems().size() > 0) {
            StoreEntity store = cartAdapter.getStore(0);
            store.setForbidden(true);
            for (BaseEntity entity : (List<BaseEntity>) cartAdapter.getItems()) {
                if (entity instanceof GoodsDetailedEntity) {
                    GoodsDetailedEntity good = (GoodsDetailedEntity) entity;
                    if (good.isChecked()) {
                        // Sums real price times quantity over checked goods, e.g. 12.5 x 2 plus 3
                        // x 1 gives 28.
                        money += ListUtils.toFloat(good.getRealPrice()) * ListUtils.toFloat(good.getNum());
                        checkedCount++;
                    }
                    // Goods where unableBuy() is true never clear the all-checked flags.
                    if (!good.unableBuy() && !good.isChecked()) {
                        allChecked = false;
                        sameStoreAllChecked = false;
                    }
                    if (!good.unableBuy()) {
                        store.setForbidden(false);
                    }
                } else {
                    // On reaching the next store, the finished store gets its result and tracking
                    // resets for the new one.
                    if (store != entity) {
                        store.setChecked(sameStoreAllChecked);
                        store = (StoreEntity) entity;
                        store.setForbidden(true);
                        sameStoreAllChecked = true;
                    }
                }
            }
            // The last store has no successor to close it, so it is settled after the loop.
            store.setChecked(sameStoreAllChecked);
            cartAdapter.notifyDataSetChanged();
        }
        // Select-all shows as checked only with at least one checked good, so a cart of goods that
        // can't be bought shows unchecked.
        allChecked = allChecked && checkedCount > 0;
        binding.avatarView.setSelected(allChecked);
        binding.avatarView.setImageResource(binding.avatarView.isSelected() ? R.mipmap.baselib_ic_check_red :
                R.mipmap.baselib_ic_uncheck_red);
        EventBus.getDefault().post(new ShopCartRefreshEvent());
        // The price text comes from the formatted total, and the label adds the checked count in
        // parentheses when it is above zero, e.g. 3 gives (3).
        binding.balanceView.setText(FormatUtils.formatPrice("0", FormatUtils.formatPrice(money)));
        binding.levelView.setText(checkedCount == 0 ? "去下单" : "去下单(" + checkedCount + ")");
    }

    private void loadRecommendGoods() {
        ApiClient.create(GoodsApi.class)
                .getRecommendGoods(null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<CommendGoodEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<List<CommendGoodEntity>> data) {
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        // The section title and list appear only when the recommendations come
                        // back non-empty.
                        if (!ListUtils.isEmpty(data.getData())) {
                            topBinding.textView.setVisibility(View.VISIBLE);
                            showList(data.getData(), data.getData().size());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }


    @Override
    public void onQuantityChanged(int position) {
        List<String> list = new ArrayList<>(1);
        list.add(cartAdapter.getGood(position).getCart_id());
        ApiClient.create(ShopCartApi.class)
                .deleteCarts(list)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // If the good is its store's only one, with neither neighbour a good,
                            // the store row above is removed first, and the second removeAt at the
                            // same index then removes the good, which has moved up. Example: rows
                            // S0, g1, S2 with position 1 remove index 0 twice.
                            int storePosition = position;
                            if (!cartAdapter.isGoodItem(position - 1) && !cartAdapter.isGoodItem(position + 1)) {
                                storePosition = position - 1;
                                cartAdapter.removeAt(storePosition);
                            }
                            cartAdapter.removeAt(storePosition);
                            refreshCartSummary();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    public void onSpecSelected(GoodsDetailedEntity gooD, float num) {
        // Row index of this good, found by equality in the adapter's list.
        int index = cartAdapter.getItems().indexOf(gooD);
        // A newer update disposes the previous one, so only the latest quantity is sent; if that
        // earlier request was for another row, the row is rebound to its model's num, dropping the
        // unsent text.
        if (pendingRequest != null) {
            pendingRequest.dispose();
            pendingRequest = null;
            if (pendingPosition >= 0 && pendingPosition != index) {
                cartAdapter.notifyItemChangedAt(pendingPosition);
            }
        }
        pendingPosition = index;
        ApiClient.create(ShopCartApi.class)
                .updateCartNum(gooD.getCart_id(), String.valueOf(num))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                        resetPending();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // The model's num changes only on success; otherwise the rebind in
                            // resetPending restores the row's text.
                            gooD.setNum(ListUtils.formatFloat(num));
                            refreshCartSummary();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                        resetPending();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that a later call can dispose this request.
                        pendingRequest = d;
                    }

                    // Clears the pending state and rebinds the row so it shows the model's num.
                    private void resetPending() {
                        pendingRequest = null;
                        cartAdapter.notifyItemChangedAt(pendingPosition);
                        pendingPosition = -1;
                    }
                });
    }
}
