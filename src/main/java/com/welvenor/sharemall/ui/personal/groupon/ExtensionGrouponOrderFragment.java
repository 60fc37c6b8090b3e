/*
 * Lists the user's group orders for one state, page by page, with a footer of recommended goods
 * when the list is empty. newInstance stores the state. initView builds the footer, the list and
 * its adapter. initData reads the state, loads recommendations and starts a refresh, whose loading
 * listener is this fragment, so loadData fetches the pages. Rows call back into deleteOrder and
 * shareGroupon. The fragment stays registered on EventBus from onCreate to onDestroy, so
 * OrderUpdateEvent posts, including those from deleteOrder, remove matching rows.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.RecyclerBinding3;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.event.OrderUpdateEvent;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.ui.shopcart.RecommendGoodAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtensionGrouponOrderFragment extends BaseXRecyclerFragment<RecyclerBinding2, ExtensionGroupEntity> {
    /**
     * Footer with a two-column grid of recommended goods; loadData swaps it in when the order list
     * is empty.
     */
    private RecyclerBinding3 footerBinding;
    /**
     * The list's original footer, kept so loadData can switch back to it once orders exist.
     */
    private View footView;

    private BaseRecyclerAdapter<CommendGoodEntity, BaseViewHolder> adapter2;
    /**
     * Set in initData, so it stays 0 until then and when there are no arguments.
     */
    private int orderState;

    /**
     * The state goes into the fragment arguments under "order_state" rather than a field, so it
     * survives when the system re-creates the fragment.
     */
    public static ExtensionGrouponOrderFragment newInstance(int state) {
        ExtensionGrouponOrderFragment fragment = new ExtensionGrouponOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_state", state);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Called from a row after the delete is confirmed. The row is removed only when
     * getErrcodeJugde returns 0, and an OrderUpdateEvent with status -1 is then posted. Other
     * registered fragments holding the same order id drop it in orderUpdate.
     */
    void deleteOrder(ExtensionGroupEntity entity) {
        showProgress("");
        ApiClient.create(GrouponApi.class).deleteGroupTeam(entity.getGroup_team_id())
                .compose(RxSchedulers.compose()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        // The progress shown at the start is hidden both here and in onComplete.
                        showError(ex.getErrMsg());
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        if (data.getErrcodeJugde() == 0) {
                            adapter.removeItem(entity);
                            EventBus.getDefault().post(new OrderUpdateEvent(entity.getId(), -1));
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false against rootLayout, so it gets layout params but joins
        // the list only when setFootView uses it.
        footerBinding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sharemall_item_order_empty_footer, binding.rootLayout, false);
        footerBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter2 = new RecommendGoodAdapter(getContext());
        footerBinding.mRecyclerView.setAdapter(adapter2);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Captured before any setFootView call, so the default footer is still available to
        // restore.
        footView = recyclerView.getDefaultFootView();
        recyclerView.setLoadingListener(this);
        // Must come after recyclerView is assigned, because initAdapter hands recyclerView to the
        // adapter.
        initAdapter();
    }

    @Override
    protected void initData() {
        orderState = getArguments() != null ? getArguments().getInt("order_state") : 0;
        // Recommendations load separately from the order pages and fill adapter2 only, so a
        // failure here leaves the order list unaffected.
        loadRecommendGoods();
        // The loading listener was set to this fragment in initView, so the refresh ends up in
        // loadData.
        recyclerView.refresh();
    }

    private void loadRecommendGoods() {
        ApiClient.create(GoodsApi.class).getRecommendGoods(null)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<CommendGoodEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                    }

                    @Override
                    public void onNext(BaseData<List<CommendGoodEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // An empty result leaves the grid's current items as they are.
                            if (!ListUtils.isEmpty(data.getData()))
                                adapter2.setItems(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Asks for 10 orders per page. The page number comes from PageUtils.getPage(pageIndex), where
     * pageIndex and loadState are inherited from BaseXRecyclerFragment.
     */
    @Override
    protected void loadData() {
        // An order state of -1 loads every state
        ApiClient.create(GrouponApi.class).listGroupOrders(PageUtils.getPage(pageIndex), 10,
                orderState == -1 ? null : String.valueOf(orderState))
                .compose(RxSchedulers.compose()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<ExtensionGroupEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<ExtensionGroupEntity>> data) {
                        if (data.getErrcodeJugde() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        // The footer is swapped only when loadState is 0. If the adapter then has
                        // no items, the recommendation footer is used; if it has, for example, 3
                        // orders, footView is restored. Both use loadMoreCallback.
                        if (loadState == 0) {
                            recyclerView.setLoadingMoreEnabled(true);
                            recyclerView.setFootView(ListUtils.isEmpty(adapter.getItems()) ? footerBinding.getRoot() : footView, loadMoreCallback);
                        }
                    }
                });
    }

    // Keeps the footer visible in every loading state
    private CustomFooterViewCallBack loadMoreCallback = new CustomFooterViewCallBack() {
        @Override
        public void onLoadingMore(View foot) {
            // Each callback forces VISIBLE, whichever of the two footers is attached, so the
            // recommendation grid stays shown after loading ends or no more pages remain.
            foot.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSetNoMore(View foot, boolean haveMore) {
            foot.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadMoreComplete(View foot) {
            foot.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Assigns the inherited adapter field and the list's adapter in one expression, passing the
     * layout shown for an empty list.
     */
    protected void initAdapter() {
        recyclerView.setAdapter(adapter = new ExtensionGrouponOrderFragment$2(this, getContext(), recyclerView,
                R.layout.sharemall_item_order_empty));
    }

    /**
     * 分享拼团
     */
    void shareGroupon(ExtensionGroupEntity data) {
        // Hidden again by onFail or onComplete.
        showProgress("");
        ApiClient.create(MallApi.class).getMergedShareImgs(null, data.getGroup_team_id(), "2")
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<ShareImgEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<List<ShareImgEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // Only the first returned share image is shown; an empty list opens no
                            // dialog.
                            if (!ListUtils.isEmpty(data.getData())) {
                                ShareImageDialog shareGrouponDialog =
                                        new ShareImageDialog(getContext(), data.getData().get(0).getShare_img());
                                // The dialog is given the hosting activity as well as the context.
                                shareGrouponDialog.setActivity(getActivity()).show();
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events can arrive before initView creates the adapter, which is why orderUpdate returns
        // early on a null adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. For example, an entity id of 42 becomes "42" and matches an event
     * order id of "42". Only the first match is removed, and break leaves the loop straight after
     * removeItem, so iteration does not continue over a list that may have just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderUpdate(OrderUpdateEvent event) {
        if (adapter == null) return;
        for (ExtensionGroupEntity entity : adapter.getItems()) {
            // The id is turned into a string to compare with the event's id. Only status -1 removes
            // a row.
            if (TextUtils.equals(String.valueOf(entity.getId()), event.getOrderId()) && event.getStatus() == -1) {
                adapter.removeItem(entity);
                break;
            }
        }
    }
}
