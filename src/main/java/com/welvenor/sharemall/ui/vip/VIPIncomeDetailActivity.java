/*
 * Shows one income entry fetched by the awardId extra and lets the user copy its order number.
 * initData sends one request and keeps a progress indicator up until it ends. A successful reply
 * is stored in detail and bound to the layout. doClick reads detail, so copying works only after a
 * successful load.
 */
package com.welvenor.sharemall.ui.vip;

import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.order.OrderRebateEntity;
import com.welvenor.sharemall.databinding.OrderRebateDetailBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The detail of one income entry, picked by the "awardId" extra (its hand_log_id): the buyer,
 * the store, the order's amounts and times. The copy button copies the order number.
 */
public class VIPIncomeDetailActivity extends BaseSkinActivity<OrderRebateDetailBinding> {

    private OrderRebateEntity detail;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipincome_detail;
    }

    @Override
    protected void initView() {
        getTitleView().setText(R.string.sharemall_vip_income_detail_title);
        // Taps on the copy text are routed to doClick below, which decides by view id.
        binding.copyText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Hidden again in onError or in onComplete, whichever ends the call.
        showProgress("");
        // The id comes straight from the launching intent; without an "awardId" extra, null is
        // passed on. Binding to DESTROY ends the subscription when the screen goes away, so no
        // callback writes to a destroyed binding.
        ApiClient.create(VipMemberApi.class)
                .getIncomeDetail(getIntent().getStringExtra("awardId"))
                .compose(RxSchedulers.<BaseData<OrderRebateEntity>>ioToMain())
                .compose(this.<BaseData<OrderRebateEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<OrderRebateEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<OrderRebateEntity> baseData) {
                        // An errcode other than 0 leaves detail null, so the copy button stays
                        // inert.
                        if (baseData.getErrcode() == 0) {
                            detail = baseData.getData();
                            binding.setOrderRebate(detail);
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // The null check ignores taps before the detail has loaded or after a failed load.
        if (v.getId() == R.id.tv_copy && detail != null) {
            ClipboardUtils.copy(getContext(), detail.getOrder_no());
        }
    }
}
