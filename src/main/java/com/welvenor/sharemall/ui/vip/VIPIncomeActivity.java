/*
 * Shows the user's income for one period, read from a summary handed in, above a paged list of
 * that period's income orders. initView resolves the period from "type", fills the header and
 * wires the list. loadData reads the order number field on every load, so a search is just a
 * refresh with the current text. The same type string goes with every request, which ties the list
 * to the period in the header.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;
import com.welvenor.sharemall.databinding.RebateOrderListBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * My income: the amount of the period the caller picks with "type" (1 today, 3 this month, 4 in
 * total, since "openVIPTime"), taken from the "incomeData" summary, over the income orders of
 * that period, which can be searched by order number. A row opens its income detail.
 */
public class VIPIncomeActivity extends BaseSkinXRecyclerActivity<RebateOrderListBinding, VIPIncomeOrderEntity> {

    /**
     * Kept as the raw extra string and passed unchanged to getIncomeOrders. It is null when the
     * extra is absent.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipincome;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        MyVIPIncomeInfoEntity income = (MyVIPIncomeInfoEntity) getIntent().getSerializableExtra("incomeData");
        // Stays null when the summary extra is missing, and the header then shows "0.00".
        MyVIPIncomeInfoEntity.TotalBean period = null;
        int name;
        if ("1".equals(type)) {
            name = R.string.sharemall_vip_income_today;
            period = income != null ? income.getToday() : null;
        } else if ("3".equals(type)) {
            name = R.string.sharemall_vip_income_month;
            period = income != null ? income.getMonth() : null;
        } else {
            name = R.string.sharemall_vip_income_total;
            period = income != null ? income.getTotal() : null;
            // The total counts from the day the user became a VIP, when the caller knows it.
            String openVipTime = getIntent().getStringExtra("openVIPTime");
            if (!TextUtils.isEmpty(openVipTime)) {
                // The date interval is set only for the total. For today or this month the
                // layout's own text stays.
                binding.tvDateInterval.setText(getString(R.string.sharemall_vip_income_format_since, openVipTime));
            }
        }
        getTitleView().setText(R.string.sharemall_vip_income_title);
        binding.tvDateName.setText(name);
        // Falls back to "0.00" when the summary, the period or its income is missing. For example,
        // type "3" with a summary whose month income is null shows "0.00".
        binding.tvIncome.setText(period != null && period.getIncome() != null ? period.getIncome() : "0.00");
        binding.tvSearch.setOnClickListener(this);

        recyclerView = binding.rvContent;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set before the adapter, so refresh and load-more events reach this
        // activity once initData refreshes.
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<VIPIncomeOrderEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_income;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VIPIncomeOrderEntity>(binding) {
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // getItem(position) is the tapped row. Its hand_log_id is handed to the
                        // detail screen under the key "awardId".
                        IntentUtils.startWithParam(getContext(), VIPIncomeDetailActivity.class, "awardId", getItem(position).getHand_log_id());
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_search) {
            // Search starts a refresh and passes nothing itself, because loadData reads the order
            // number field on each load.
            recyclerView.refresh();
        }
    }

    @Override
    protected void loadData() {
        // The number is trimmed, and a blank field is sent as null rather than as an empty string.
        // The list is filtered by the field's current text on every page, load-more included.
        String orderNo = binding.etOrderNo.getText().toString().trim();
        ApiClient.create(VipMemberApi.class)
                .getIncomeOrders(PageUtils.getPageParam(pageIndex), PageUtils.PAGE_SIZE, orderNo.isEmpty() ? null : orderNo, null, null, type)
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>>>ioToMain())
                .compose(this.<BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // In RxJava an error ends the stream without onComplete, so updateNoMore
                        // runs here as well.
                        showError(ex.getMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>> baseData) {
                        // Only errcode 0 hands the page to showPage. Any other code shows the
                        // server's message and leaves the list as it is.
                        if (baseData.getErrcode() == 0) {
                            showPage(baseData.getData());
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Settles the list's loading state after each completed load.
                        updateNoMore();
                    }
                });
    }
}
