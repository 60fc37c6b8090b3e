/*
 * Runs the user actions offered on an order, shared by the order list and order details screens
 * through OrderModuleFragment.OnOrderActionListener. onOrderFunction1 and onOrderFunction2 choose
 * an action from the order's status. Depending on that action, they open another screen, ask for
 * confirmation or send a request. Confirmed actions go through handleOrderAction, which posts an
 * OrderUpdateEvent so other screens learn the new status. When the host is the details screen, it
 * also reloads or closes that screen. Payment goes through payOrder, which reads the pay channel
 * that onOrderFunction2 stored just before.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.data.event.OrderUpdateEvent;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.good.order.OrderPayOnlineActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心订单管理 -- 用于基础操作
 */
public abstract class BaseMineOrderActivity<T extends ViewDataBinding> extends BaseSkinActivity<T>
        implements OrderModuleFragment.OnOrderActionListener {

    private String lastPayChannel; // 上个支付类型

    /**
     * Returns the host only when it is the order details screen, otherwise null. Callers use this
     * to decide whether to refresh or close that screen as well as broadcasting the change.
     */
    private MineOrderDetailsActivity getDetailsActivity() {
        if (getActivity() instanceof MineOrderDetailsActivity) {
            return (MineOrderDetailsActivity) getActivity();
        }
        return null;
    }

    /**
     * The cancel request built first is the default, so "order_cancel" and any unmatched action
     * send cancelMainOrder; the other three actions replace it. Cancel and delete use the main
     * order id, while receipt and reminder use the order id.
     */
    private void handleOrderAction(OrderDetailedEntity entity, String action) {
        showProgress("");
        Observable<BaseData> observable = ApiClient.create(OrderApi.class).cancelMainOrder(String.valueOf(entity.getMain_order_id()));
        switch (action) {
            case "order_delete":
                observable = ApiClient.create(OrderApi.class).deleteMainOrder(String.valueOf(entity.getMain_order_id()));
                break;
            case "order_take":
                observable = ApiClient.create(OrderApi.class).confirmReceipt(entity.getOrder_id());
                break;
            case "order_remind":
                observable = ApiClient.create(OrderApi.class).remindShipment(entity.getOrder_id());
                break;
        }
        // The request is bound to DESTROY, so a reply arriving after the screen closes is dropped.
        // The progress ends in onFail or onComplete, not in onNext.
        observable.compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData baseBean) {
                        // On success each action posts the item id with the status code other
                        // screens should now show: 8 after cancel, 3 after receipt, -1 after
                        // delete; a reminder only shows a toast.
                        if (0 == baseBean.getErrcodeJugde()) {
                            switch (action) {
                                // Status 8 is one of the codes onOrderFunction2 answers with a
                                // delete prompt, so the reloaded details screen offers deletion
                                // next.
                                case "order_cancel":
                                    EventBus.getDefault().post(new OrderUpdateEvent(entity.getId(), 8));
                                    if (getDetailsActivity() != null) {
                                        getDetailsActivity().refreshOrderDetails();
                                    }

                                    break;
                                case "order_take":
                                    EventBus.getDefault().post(new OrderUpdateEvent(entity.getId(), 3));
                                    if (getDetailsActivity() != null) {
                                        getDetailsActivity().refreshOrderDetails();
                                    }
                                    break;
                                // A deleted order has nothing left to show, so only the details
                                // host closes itself; list hosts rely on the posted event.
                                case "order_delete":
                                    EventBus.getDefault().post(new OrderUpdateEvent(entity.getId(), -1));
                                    if (getDetailsActivity() != null) {
                                        finish();
                                    }
                                    break;
                                case "order_remind":
                                    ToastUtils.show(getString(R.string.sharemall_operation_success));
                                    break;
                            }
                        } else {
                            showToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * Nothing is sent until the user taps confirm; the title fills the shared confirmation text
     * format.
     */
    private void showConfirmDialog(String title, OrderDetailedEntity entity, String action) {
        new ConfirmDialog(getContext())
                .setMessage(getString(R.string.sharemall_format_confirm, title))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleOrderAction(entity, action);
                    }
                })
                .show();
    }

    /**
     * Asks the server to reset payment for the main order, then opens the online pay screen with
     * the returned pay data.
     */
    private void payOrder(OrderDetailedEntity entity) {
        showProgress("");
        ApiClient.create(ShopCartApi.class).resetMainOrderPay(entity.getMain_order_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<OrderPayEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<OrderPayEntity> baseBean) {
                        // onComplete is empty here, so both branches end the progress themselves.
                        // A zero code with null data is handled as an error and shows errmsg.
                        if (0 == baseBean.getErrcode() && baseBean.getData() != null) {
                            updateNoMore();
                            // 订单支付
                            Bundle bundle = new Bundle();
                            OrderPayEntity payEntity = baseBean.getData();
                            // lastPayChannel was set in onOrderFunction2 right before this call,
                            // so the pay screen receives the channel last used for this order.
                            payEntity.setLast_pay_channel(lastPayChannel);
                            bundle.putSerializable("orderPayEntity", payEntity);
                            PayErrorGoods payErrorGoods = new PayErrorGoods();
                            // The order's goods go along as "payFailGoods", converted by
                            // PayErrorGoods, together with the main order id as "order_mpid".
                            bundle.putSerializable("payFailGoods", payErrorGoods.getGoodsList(entity.getGoods()));

                            bundle.putString("order_mpid", String.valueOf(entity.getMain_order_id()));
                            IntentUtils.startActivity(getContext(), OrderPayOnlineActivity.class, bundle);
                        } else {
                            updateNoMore();
                            showToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Uses the group team id from the first SKU of the first main order. The entity must therefore
     * hold at least one main order whose first SKU carries team info. Only the first returned
     * image is shown; an empty list shows nothing and no toast.
     */
    private void showShareDialog(OrderDetailedEntity entity) {
        showProgress("");
        ApiClient.create(MallApi.class).getMergedShareImgs(null, entity.getMainOrders().get(0).getOrderSkus().get(0).getTeam_info().getGroup_team_id(), "2")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<ShareImgEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<List<ShareImgEntity>> baseBean) {
                        if (baseBean.getErrcode() == 0) {
                            if (!ListUtils.isEmpty(baseBean.getData()))
                                new ShareImageDialog(getContext(), baseBean.getData().get(0).getShare_img())
                                        .setActivity(getActivity())
                                        .show();
                        } else {
                            showToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });

    }


    /**
     * Status 2 opens tracking, passing the order number under "mpid", which LogisticTrackActivity
     * reads. Statuses 0 and 1 ask to cancel. Other statuses do nothing.
     */
    @Override
    public void onOrderFunction1(OrderDetailedEntity entity) {
        switch (entity.getStatus()) {
            case 2:
                IntentUtils.startActivity(getContext(), LogisticTrackActivity.class,
                        new BundleBuilder()
                                .put("mpid", entity.getOrder_no()));
                break;
            case 0:
            case 1:
                showConfirmDialog(getString(R.string.sharemall_order_cancel), entity, "order_cancel");
                break;
        }
    }

    /**
     * A value of 2 from isGroupOrder() overrides the status and always offers delete. Otherwise,
     * for example, status 1 with isGroupOrder 0 opens the share dialog, while status 1 with 1
     * sends a shipping reminder at once without confirmation.
     */
    @Override
    public void onOrderFunction2(OrderDetailedEntity entity) {
        // Stored before any branch so payOrder can attach it to the pay data.
        lastPayChannel = entity.getLast_pay_channel();
        int status = entity.getStatus();
        int type = entity.isGroupOrder();
        if (entity.isGroupOrder() == 2) {
            showConfirmDialog(getString(R.string.sharemall_order_delete), entity, "order_delete");
            return;
        }
        switch (status) {
            case 0:
                payOrder(entity);
                break;
            case 1:
                if (type == 0) {
                    showShareDialog(entity);
                } else {
                    handleOrderAction(entity, "order_remind");
                }
                break;
            case 2:
                showConfirmDialog(getString(R.string.sharemall_order_receive_good), entity, "order_take");
                break;
            // Opens the comment screen with the whole entity serialized under "order_entity".
            case 3:
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_entity", entity);
                IntentUtils.startActivity(getContext(), MineCommentActivity.class, bundle);
                break;
            // Orders in status 8 or 9 only offer deletion.
            case 8:
            case 9:
                showConfirmDialog(getString(R.string.sharemall_order_delete), entity, "order_delete");
                break;
        }
    }
}
