/*
 * Lists the user's refunds in a paged list that can be refreshed and extended. initView registers
 * the screen with EventBus and builds the row adapter; initData starts the first refresh. loadData
 * asks for a page and hands it to showPage, which keeps the rows, totalPages and pageIndex in
 * step. Each row shows the refunded product in a nested one-item list and colours its status text.
 * Each row also has two buttons: one starts a customer-service chat through contactService and one
 * opens RefundDetailedActivity. A RefundUpdateEvent refreshes the list, and the subscription is
 * removed in onDestroy.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.PhoneUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ListBindingBase;
import com.welvenor.sharemall.databinding.RefundListBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.event.RefundUpdateEvent;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundListEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.personal.order.OrderSkusAdapter;
import com.welvenor.sharemall.util.ServiceChatHelper;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款订单列表页
 */
public class OrderRefundActivity extends BaseSkinXRecyclerActivity<ListBindingBase, RefundListEntity> {

    /**
     * Applies one page of refunds. A refresh (loadState 0) replaces the rows and a load-more (1)
     * appends them. A null page changes nothing. totalPages and pageIndex are read afterwards,
     * so the next request is based on the rows actually held.
     */
    @Override
    public void showPage(PageEntity<RefundListEntity> data) {
        // The adapter is only created in initView, so a page that arrives earlier shows a toast
        // and is dropped rather than failing on a null adapter.
        if (adapter == null) {
            showToast(getString(R.string.sharemall_initialize_adapter_first));
            return;
        }
        if (data == null) {
            return;
        }
        // 0：刷新，1：加载更多
        if (loadState == 0) {
            // Load-more is switched on only when a refresh brings back rows. initView starts it
            // off, and an empty refresh leaves it unchanged.
            if (data.getList() != null && !data.getList().isEmpty()) {
                recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
            }
            // An empty list still replaces the rows, so a refresh that finds no refunds clears the
            // old ones.
            adapter.setItems(data.getList());
        } else if (loadState == 1 && data.getList() != null && !data.getList().isEmpty()) {
            // Inserting at the current item count places the new page after the last row.
            adapter.addItems(adapter.getItemCount(), data.getList());
        }
        totalPages = data.getTotal_pages();
        // pageIndex holds a row count, not a page number; loadData turns it into a page with
        // PageUtils.getPage. For example, after two full pages of 10 rows, pageIndex is 20.
        pageIndex = adapter.getItemCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_order_refund_list;
    }

    /**
     * The confirm button offers to dial the platform service number. The number is read from
     * AppConfigCache again when the call is confirmed, not kept from when the dialog opened.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_confirm) {
            final ConfirmDialog messageDialog = new ConfirmDialog(OrderRefundActivity.this);
            // The message is the service-phone label, a full-width colon, then the number from the
            // platform config.
            messageDialog.setMessage(getString(R.string.sharemall_service_phone) + "：" + AppConfigCache.getInstance().getPlatformEntity().getLiemi_intel_tel())
                    .setConfirmText(getString(R.string.sharemall_call))
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(PhoneUtils.getCallIntent(AppConfigCache.getInstance().getPlatformEntity().getLiemi_intel_tel()));
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_refund_type_money_good));
        // Registration here is paired with the unregister in onDestroy; updateRefundData guards
        // against an event arriving before recyclerView is set.
        EventBus.getDefault().register(this);

        recyclerView = mBinding.mRecyclerData;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned to the inherited field inside this call, which is the field
        // showPage checks.
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<RefundListEntity, BaseViewHolder>(this, recyclerView, R.layout.baselib_include_no_data_view) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_refund_order;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void bind(Object item) {
                        // This local recyclerView is the nested list inside the row's binding and
                        // hides the activity's list field within bind.
                        MyRecyclerView recyclerView = getViewBinding().recyclerView;
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // A new layout manager and OrderSkusAdapter are made on every bind, so a
                        // recycled row never keeps the previous refund's product.
                        BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> adapter = new OrderSkusAdapter(getContext());
                        List<OrderSkusEntity> sku = new ArrayList<>();
                        // The refund's product fields are copied into a single OrderSkusEntity so
                        // the order screens' SKU adapter can draw it as a one-item list.
                        OrderSkusEntity skus = new OrderSkusEntity();
                        skus.setImg_url(getItem(position).getItem_img());
                        skus.setSpu_name(getItem(position).getSpu_name());
                        skus.setSku_price(getItem(position).getSku_price());
                        skus.setValue_names(getItem(position).getValue_name());
                        skus.setNum(getItem(position).getNum());
                        skus.setValue_names(getItem(position).getValue_name());
                        skus.setActivity_type(getItem(position).getActivity_type());
                        sku.add(skus);
                        recyclerView.setAdapter(adapter);
                        adapter.setItems(sku);
                        // super.bind runs after the nested list is filled, and the status colour
                        // is applied after it.
                        super.bind(item);
                        // The colour is chosen by matching the status text itself: "申请中" gets
                        // gray, "退款成功" gets green, and every other status gets the color_B52902
                        // colour.
                        switch (getItem(position).getStatusToString()) {
                            case "申请中":
                                getViewBinding().statusText.setTextColor(getResources().getColor(R.color.gray_99));
                                break;
                            case "退款成功":
                                getViewBinding().statusText.setTextColor(getResources().getColor(R.color.sharemall_green_1eb090));
                                break;
                            default:
                                getViewBinding().statusText.setTextColor(getResources().getColor(R.color.color_B52902));
                        }
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getViewBinding();
                    }

                    // Casts the base binding to the row's generated binding, which gives access to
                    // the nested recyclerView and statusText.
                    public RefundListBinding getViewBinding() {
                        return (RefundListBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        int id = view.getId();
                        // tv_contact_service starts the chat flow. tv_order_see opens
                        // RefundDetailedActivity and passes the row's refund id under "REFUND_ID".
                        if (id == R.id.tv_contact_service) {
                            contactService();
                        } else if (id == R.id.tv_order_see) {
                            IntentUtils.startActivity(getContext(), RefundDetailedActivity.class, "REFUND_ID", getItem(position).getId());
                        }
                    }
                };
            }
        });
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);

    }

    /**
     * Requests a customer-service chat token with the arguments 0, null, null. On errcode 0 it
     * starts the chat through ServiceChatHelper with the cached ShareMallUserInfoEntity and the
     * returned data. Otherwise it shows the server message.
     */
    final void contactService() {
        showWarning("");
        ApiClient.create(MallApi.class)
                .getSobotTokenByShopId(0, null, null)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<SobotSystemEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void handleData(BaseData<SobotSystemEntity> data) {
                        if (data.getErrcode() == 0) {
                            ServiceChatHelper.getInstance().startChat(getContext(), CacheManager.get(ShareMallUserInfoEntity.class), null, data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<SobotSystemEntity> t) {
                        handleData(t);
                    }
                });
    }

    @Override
    protected void initData() {
        // This refresh does the first load; loadState and pageIndex are inherited and set by the
        // base list screen.
        recyclerView.refresh();
    }

    /**
     * Asks for 10 refunds per page. The page number comes from pageIndex.
     */
    @Override
    protected void loadData() {
        ApiClient.create(OrderApi.class)
                .getRefundList(PageUtils.getPage(pageIndex), 10)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<RefundListEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void handleData(BaseData<PageEntity<RefundListEntity>> data) {
                        // This check uses getErrcodeJugde, not the getErrcode that contactService
                        // uses.
                        if (data.getErrcodeJugde() == 0) {
                            // A successful response with no data reaches showPage as null, and
                            // showPage then leaves the list unchanged.
                            showPage(data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<RefundListEntity>> t) {
                        handleData(t);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The null check covers an event arriving between register and
     * the assignment of recyclerView in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRefundData(RefundUpdateEvent event) {
        if (recyclerView != null)
            recyclerView.refresh();
    }
}
