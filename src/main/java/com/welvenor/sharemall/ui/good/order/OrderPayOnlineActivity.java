package com.welvenor.sharemall.ui.good.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.PayContract;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.data.entity.order.PayResult;
import com.welvenor.sharemall.data.event.OrderRefreshEvent;
import com.welvenor.sharemall.data.event.WXPayResultEvent;
import com.welvenor.sharemall.databinding.OrderPayBinding;
import com.welvenor.sharemall.presenter.PayPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays an unpaid order from the order list: "orderPayEntity" (pay order number, amount, the last
 * channel used), "payFailGoods" (handed on to PayErrorActivity) and "order_mpid". The user picks
 * WeChat Pay or Alipay (preset to the last channel) and the outcome opens PayResultActivity or
 * PayErrorActivity, as after placing an order.
 */
public class OrderPayOnlineActivity extends BaseSkinActivity<OrderPayBinding> implements PayContract.PayView {

    private OrderPayEntity orderPay;
    private PayPresenter payHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_order_pay_online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_order_pay_online_title);
        orderPay = (OrderPayEntity) getIntent().getSerializableExtra("orderPayEntity");
        binding.setOrderPay(orderPay);
        binding.mTextConfirm.setOnClickListener(this);
        // The two channels exclude each other; the last one used is preset, WeChat otherwise.
        CompoundButton.OnCheckedChangeListener exclusive = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    (buttonView == binding.mCheckboxWechat ? binding.mCheckboxAli : binding.mCheckboxWechat).setChecked(false);
                } else if (!binding.mCheckboxWechat.isChecked() && !binding.mCheckboxAli.isChecked()) {
                    buttonView.setChecked(true);
                }
            }
        };
        binding.mCheckboxWechat.setOnCheckedChangeListener(exclusive);
        binding.mCheckboxAli.setOnCheckedChangeListener(exclusive);
        boolean lastAli = orderPay != null && "ALi".equalsIgnoreCase(orderPay.getLast_pay_channel());
        (lastAli ? binding.mCheckboxAli : binding.mCheckboxWechat).setChecked(true);
        // Only a group order has time left to pay in; other orders show no countdown.
        if (orderPay != null && orderPay.getSecond() > 0) {
            binding.mCountdown.start(orderPay.getSecond() * 1000L);
        } else {
            binding.mTextTip.setVisibility(View.GONE);
            binding.mCountdown.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        payHelper = new PayPresenter(this);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v != binding.mTextConfirm) {
            return;
        }
        if (orderPay == null || TextUtils.isEmpty(orderPay.getPay_order_no())) {
            showMessage(getString(R.string.sharemall_pay_error_title));
            return;
        }
        if (binding.mCheckboxWechat.isChecked()) {
            payHelper.requestWeChatPay(orderPay.getPay_order_no());
        } else {
            payHelper.requestAliPay(orderPay.getPay_order_no());
        }
    }

    @Override
    public void showPayResult(PayResult result) {
        // Alipay's "9000" is paid; anything else, or no result, is a failure.
        openPayResult(null != result && TextUtils.equals(result.getResultStatus(), "9000"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent event) {
        hideProgress();
        openPayResult(event.errCode == 0);
    }

    private void openPayResult(boolean isSuccess) {
        if (isSuccess) {
            // The order lists reload to show the order as paid.
            EventBus.getDefault().post(new OrderRefreshEvent());
            PayResultActivity.launch(getContext(), orderPay);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payFailGoods", getIntent().getSerializableExtra("payFailGoods"));
            IntentUtils.startActivity(getContext(), PayErrorActivity.class, bundle);
        }
        finish();
    }
}
