/*
 * Shows one refund's details, fetched by the id passed in the intent extra "REFUND_ID", and offers
 * actions on it. initView registers for events, starts the load and sets up the hint and goods
 * lists. initData collects the five status ViewStubs and registers a binder for four of them. When
 * the response arrives, the entity is stored in refundDetails, bound to the page and passed to
 * showDetails, which picks one status section from the type and status fields, inflating or
 * reusing it, then fills both lists. Clicks open edit screens with the entity, cancel the
 * application after confirmation, or open a shop chat; a RefundUpdateEvent reloads the page while
 * it is not in front.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.RefundBinding;
import com.welvenor.sharemall.databinding.RefundRefuseAgainBaseBinding;
import com.welvenor.sharemall.databinding.RefundRefuseBaseBinding;
import com.welvenor.sharemall.databinding.LayoutRefundDetailsWaitDealBinding;
import com.welvenor.sharemall.databinding.RefundSuccessBaseBinding;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.event.RefundUpdateEvent;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.ui.personal.order.OrderSkusAdapter;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.util.ServiceChatHelper;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailedActivity extends BaseSkinActivity<RefundBinding> {
    /**
     * Status sections declared as ViewStubs in the layout; each is fetched in initData and
     * inflated only when inflateStatusStub first selects it.
     */
    private ViewStub stubWaitDeal, stubClosed, stubRefuseApply, stubRefundDone, stubLogistic;
    private BaseRecyclerAdapter<String, BaseViewHolder> hintAdapter;
    private BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> skuAdapter;
    /**
     * Last details loaded, null until the first successful response; the section binders, doClick
     * and contactShop all read it.
     */
    private RefundDetailsEntity refundDetails;
    private String refundId;
    /**
     * Confirmation dialog, created on the first cancel click and reused afterwards.
     */
    private LoadingDialog cancelDialog;
    /** The status sections inflated so far, and the inflate listener that binds each, by stub. */
    private final Map<ViewStub, View> sections = new HashMap<>();
    private final Map<ViewStub, ViewStub.OnInflateListener> sectionBinders = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_refund_detailed;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_refund_detail));
        EventBus.getDefault().register(this);
        refundId = getIntent().getStringExtra("REFUND_ID");
        // Without an id nothing can be fetched, so the screen closes with a toast. EventBus is
        // registered before this check, so the unregister in onDestroy still matches on this path.
        if (TextUtils.isEmpty(refundId)) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_parameters));
            finish();
            return;
        }
        // showDetails uses skuAdapter and hintAdapter, which are assigned below. This relies on
        // the response arriving after initView returns.
        loadDetails();
        hintAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_refund_hint;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {};
            }
        };
        mBinding.hintRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on both lists so they scroll along with the page instead
        // of on their own.
        mBinding.hintRecycler.setNestedScrollingEnabled(false);
        mBinding.hintRecycler.setAdapter(hintAdapter);
        skuAdapter = new OrderSkusAdapter(getContext(), new OrderSkusAdapter.OnSkusClickListener() {
            @Override
            public void onSkusClick(View v, OrderSkusEntity order) {
                // Tapping a goods row opens that goods page by its item_id.
                IntentUtils.startActivity(getContext(), GoodDetailPageActivity.class, "item_id", order.getItem_id());
            }
        });
        mBinding.goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.goodsRecycler.setNestedScrollingEnabled(false);
        mBinding.goodsRecycler.setAdapter(skuAdapter);
    }

    @Override
    protected void initData() {
        // The stubs come from the binding's ViewStubProxy objects; vsRefuse supplies stubLogistic
        // and vsInputNo supplies stubRefuseApply, so field names and layout ids differ.
        stubClosed = mBinding.vsFail.getViewStub();
        stubRefuseApply = mBinding.vsInputNo.getViewStub();
        stubLogistic = mBinding.vsRefuse.getViewStub();
        stubRefundDone = mBinding.vsSuccess.getViewStub();
        stubWaitDeal = mBinding.vsWaitDeal.getViewStub();
        // Each listener reads the refundDetails field when it runs, not when it is created, so it
        // binds whatever details were loaded last. stubLogistic gets no binder.
        bindSection(stubRefundDone, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                RefundRefuseAgainBaseBinding binding = DataBindingUtil.bind(inflated);
                binding.setRefundDetails(refundDetails);
            }
        });
        bindSection(stubClosed, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                RefundSuccessBaseBinding binding = DataBindingUtil.bind(inflated);
                binding.setRefundDetails(refundDetails);
            }
        });
        bindSection(stubRefuseApply, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                RefundRefuseBaseBinding binding = DataBindingUtil.bind(inflated);
                binding.setRefundDetails(refundDetails);
            }
        });
        bindSection(stubWaitDeal, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                LayoutRefundDetailsWaitDealBinding binding = DataBindingUtil.bind(inflated);
                // Only this binder checks the result of bind for null before setting the item.
                if (binding != null) {
                    binding.setItem(refundDetails);
                }
            }
        });
    }

    /**
     * A ViewStub calls its inflate listener only during its single inflate, so the listener is
     * also kept in sectionBinders for inflateStatusStub to re-run when the same section is shown
     * again.
     */
    private void bindSection(ViewStub stub, ViewStub.OnInflateListener binder) {
        sectionBinders.put(stub, binder);
        stub.setOnInflateListener(binder);
    }

    private void loadDetails() {
        showProgress("");
        ApiClient.create(OrderApi.class)
                .getRefundDetails(refundId)
                .compose(RxSchedulers.<BaseData<RefundDetailsEntity>>io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<RefundDetailsEntity>>() {
                    @Override
                    public void onNext(BaseData<RefundDetailsEntity> response) {
                        // A zero code with no data closes the screen; a nonzero code only shows
                        // the server message and leaves the current page as it is.
                        if (response.getErrcodeJugde() == 0) {
                            if (response.getData() == null) {
                                ToastUtils.show(getString(R.string.sharemall_lack_order_info));
                                finish();
                            } else {
                                refundDetails = response.getData();
                                mBinding.setRefundDetails(response.getData());
                                // Applies the page bindings at once rather than on the next frame,
                                // before the sections and lists are filled.
                                mBinding.executePendingBindings();
                                showDetails(refundDetails);
                            }
                        } else {
                            showToast(response.getErrmsg());
                        }
                    }

                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    private void showDetails(RefundDetailsEntity entity) {
        // The section is chosen first; a status with no matching section still fills both lists,
        // since inflateStatusStub just returns.
        inflateStatusStub(entity);
        skuAdapter.setItems(entity.getGoods());
        hintAdapter.setItems(entity.getHints());
    }

    // Picks the status section to show: type 1 uses the status field, other types use the refund status
    private void inflateStatusStub(RefundDetailsEntity resp) {
        int type = resp.getType();
        int status = resp.getStatus();
        int step = resp.getRefund_status();
        // A reload after the refund changed elsewhere shows only the new step's section.
        for (View section : sections.values()) {
            section.setVisibility(View.GONE);
        }
        ViewStub stub = null;
        // Example: type 1 with status 3 shows stubLogistic, while type 2 with refund_status 3
        // shows stubWaitDeal. Any unlisted value returns after all sections were hidden, so none
        // is shown.
        if (type == 1) {
            switch (status) {
                case 1:
                    stub = stubWaitDeal;
                    break;
                case 2:
                    stub = stubRefundDone;
                    break;
                case 3:
                    stub = stubLogistic;
                    break;
                case 5:
                    stub = stubClosed;
                    break;
                default:
                    return;
            }
        } else {
            switch (step) {
                // refund_status 1 and 3 share the wait-deal section; doClick later tells them
                // apart for the edit button.
                case 1:
                case 3:
                    stub = stubWaitDeal;
                    break;
                case 2:
                    stub = stubRefuseApply;
                    break;
                case 4:
                    stub = stubLogistic;
                    break;
                case 5:
                    stub = stubRefundDone;
                    break;
                default:
                    return;
            }
        }
        View section = sections.get(stub);
        if (section == null) {
            // First selection: inflate fires the registered listener, which binds the details, and
            // the view is kept so later calls skip inflate.
            sections.put(stub, stub.inflate());
        } else {
            // A stub inflates once: its section is shown again and bound to the new details.
            section.setVisibility(View.VISIBLE);
            // stubLogistic has no binder, so a logistic section shown again is only made visible,
            // not rebound.
            if (sectionBinders.containsKey(stub)) {
                sectionBinders.get(stub).onInflate(stub, section);
            }
        }
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int vId = view.getId();
        // Both cancel buttons, from the wait-deal and input-number sections, lead to the same
        // confirmation.
        if (vId == R.id.tv_refund_details_wait_deal_cancel_apply
                || vId == R.id.tv_refund_details_input_no_cancel_apply) {
            showCancelDialog();
        } else if (vId == R.id.tv_refund_details_wait_deal_update_apply) {
            Bundle bundle;
            // refund_status 3 sends the edit button to the logistics screen; any other status
            // opens the application editor. Both screens receive the whole entity under
            // "subOrder".
            if (refundDetails.getRefund_status() == 3) {
                bundle = new Bundle();
                bundle.putSerializable("subOrder", refundDetails);
                IntentUtils.startActivity(this, RefundApplyLogisticActivity.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putSerializable("subOrder", refundDetails);
                IntentUtils.startActivity(this, UpdateApplyActivity.class, bundle);
            }
        } else if (vId == R.id.tv_refund_details_input_no) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subOrder", refundDetails);
            // The input-number button always opens the logistics screen, whatever the status.
            IntentUtils.startActivity(this, RefundApplyLogisticActivity.class, bundle);
        } else if (vId == R.id.tv_refund_details_refuse_again_apply) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subOrder", refundDetails);
            IntentUtils.startActivity(this, UpdateApplyActivity.class, bundle);
        } else if(vId==R.id.tv_constant_shop){
            contactShop();
        }else if(vId==R.id.tv_store_name){
            // Opens the refund's shop by shop_id under the "store_id" key.
            IntentUtils.startActivity(getContext(), StoreDetailActivity.class, "store_id", refundDetails.getShop_id());
        }
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new LoadingDialog(this);
        }
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
        // Title, message and confirm listener are set on every call, so a reused dialog always
        // confirms into cancelApply.
        cancelDialog.setTitleText(getString(R.string.sharemall_hint2));
        cancelDialog.setMessageText(getString(R.string.sharemall_confirm_cancel_refund_apply));
        cancelDialog.setOnConfirmListener(new LoadingDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                cancelApply();
            }
        });
    }

    private void cancelApply() {
        showProgress("");
        ApiClient.create(OrderApi.class)
                .cancelRefund(refundId, refundDetails.getType())
                .compose(RxSchedulers.<BaseData>io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData response) {
                        if (response.getErrcodeJugde() == 0) {
                            ToastUtils.show(getString(R.string.sharemall_operation_success));
                            // Listening screens are told before this one closes. This activity is
                            // registered too, but its handler reloads only when a different class
                            // is on top.
                            EventBus.getDefault().post(new RefundUpdateEvent());
                            finish();
                        } else {
                            showToast(response.getErrmsg());
                        }
                    }

                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }
    private void contactShop(){
        showProgress("");
        // The chat session is asked of the refund's shop (type 1), as the goods page asks of the
        // goods' shop. On success, the returned entity and the cached value are passed straight
        // to the chat helper.
        ApiClient.create(MallApi.class).getSobotTokenByShopId(1, refundDetails == null ? null : refundDetails.getShop_id(), null)
                .compose(RxSchedulers.<BaseData<SobotSystemEntity>>io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<SobotSystemEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData<SobotSystemEntity> response) {
                        // Success here is read from getErrcode; on success the chat starts with
                        // the user info taken from CacheManager and the returned entity.
                        if (response.getErrcode() == 0) {
                            ServiceChatHelper.getInstance().startChat(getContext(), CacheManager.get(ShareMallUserInfoEntity.class), null
                                    ,response.getData());
                        }else {
                            showToast(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, which also runs when the screen closes early for a
        // missing id.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRefundData(RefundUpdateEvent event) {
        // refundId is empty only when initView finished early; no reload is tried then.
        if (!TextUtils.isEmpty(refundId)){
            // Reload only while another screen is in front
            boolean isTop = TextUtils.equals(ActivityStack.getInstance().currentActivity().getClass().getName(),getClass().getName());
            // The match is by class name, so another instance of this same screen on top also
            // counts as top and blocks the reload.
            if (!isTop){
                loadDetails();
            }
        }
    }
}
