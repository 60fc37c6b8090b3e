/*
 * Loads wallet information once when the screen opens, shows its address and QR code value through
 * the binding, and lets the user copy the address to the clipboard. The loaded entity is kept in
 * walletEntity, which the copy button checks before use. Leaving with the back key always returns
 * a result to the caller.
 */
package com.welvenor.sharemall.ui.personal.digitalasset;

import android.content.Intent;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.BaseBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.user.PublicWalletEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RechargeActivity extends BaseSkinActivity<BaseBinding> {

    /**
     * Null until a response whose errcode is judged 0; the copy button uses this to tell whether
     * an address is available.
     */
    private PublicWalletEntity walletEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_recharge;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_recharge));
    }

    @Override
    protected void initData() {
        loadWalletAddress();
    }

    private void loadWalletAddress() {
        // The progress view shown here is hidden by onError or onComplete, whichever ends the
        // stream.
        showProgress("");
        ApiClient.create(MallApi.class)
                .getWalletInfo("defaultData")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<PublicWalletEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<PublicWalletEntity> dataBaseData) {
                        // Checks getErrcodeJugde rather than getErrcode. On 0 the entity is stored
                        // before binding, so later copy taps use the same data shown on screen.
                        if (dataBaseData.getErrcodeJugde() == 0) {
                            walletEntity = dataBaseData.getData();
                            binding.setPhoneText(dataBaseData.getData().getAddress());
                            binding.setCopyText(dataBaseData.getData().getQrcode());
                        } else {
                            showError(dataBaseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Every back press returns code 10003 with takeOutSuccess set to true, whether or not the
        // wallet data loaded.
        Intent intent1 = new Intent();
        intent1.putExtra("takeOutSuccess", true);
        setResult(10003, intent1);
        finish();
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_click_copy_phone) {
            // If the response has not arrived yet or the load failed, tapping copy shows an error
            // message instead of copying.
            if (walletEntity != null) {
                ClipboardUtils.copy(this, walletEntity.getAddress());
            } else {
                showError(getString(R.string.sharemall_please_first_login));
            }
        }
    }
}
