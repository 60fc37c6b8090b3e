package com.welvenor.sharemall.ui.personal.digitalasset;

import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.CoinEntity;
import com.welvenor.sharemall.databinding.ActivityCoinBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * One coin of the wallet, handed in as "coinInfo": its name, icon, usable amount and its CNY
 * value. Recharge and receive both show the wallet's deposit address.
 */
public class TradePropertyActivity extends BaseSkinActivity<ActivityCoinBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_trade_property;
    }

    @Override
    protected void initView() {
        CoinEntity coin = (CoinEntity) getIntent().getSerializableExtra("coinInfo");
        if (coin != null) {
            getTitleView().setText(coin.getCoinName());
        }
        binding.setCoinEntity(coin);
        binding.tvRecharge.setOnClickListener(this);
        binding.tvReceive.setOnClickListener(this);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_recharge || v.getId() == R.id.tv_receive) {
            IntentUtils.startActivity(getContext(), RechargeActivity.class);
        }
    }
}
