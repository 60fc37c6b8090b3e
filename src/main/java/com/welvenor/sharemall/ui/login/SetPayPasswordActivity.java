/*
 * Sets a first-time pay password from two matching entries. The confirm button stays disabled
 * until both fields have text, and the click handler validates and then submits the encrypted
 * first entry. A successful response flags the cached user as having a pay password. If the screen
 * was opened with a "previewTradeInfo" extra, that coin entity is forwarded to
 * TradePropertyActivity before this screen closes; otherwise it simply closes.
 */
package com.welvenor.sharemall.ui.login;

import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.data.entity.user.CoinEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.InputBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.personal.digitalasset.TradePropertyActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SetPayPasswordActivity extends BaseSkinActivity<InputBinding> implements TextViewBindingAdapter.AfterTextChanged {

    /**
     * Null unless the launching intent carried a CoinEntity under "previewTradeInfo"; it decides
     * whether a successful submit continues to the trade screen.
     */
    private CoinEntity coinInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_set_pay_password;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Checks stop at the first failure, and only the first entry's length is checked. So
        // "12345"/"12345" gets the six-character message, while longer equal entries pass.
        if (view.getId() == R.id.bt_confirm) {
            String firstPassword = binding.firstEdit.getText().toString();
            String secondPassword = binding.secondEdit.getText().toString();
            if (TextUtils.isEmpty(firstPassword)) {
                showMessage(getString(R.string.sharemall_please_enter_payment_password));
            } else if (TextUtils.isEmpty(secondPassword)) {
                showMessage(getString(R.string.sharemall_please_enter_confirmation_password));
            } else if (firstPassword.length() < 6) {
                showMessage(getString(R.string.sharemall_password_min_six));
            } else if (!firstPassword.equals(secondPassword)) {
                showMessage(getString(R.string.sharemall_two_inconsistent_passwords));
            } else {
                submitPassword();
            }
            return;
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_pay_pwd_setting2));
        // Hands this activity to the binding as its handler, the role in which it implements
        // AfterTextChanged for the two fields.
        binding.setHandler(this);
    }

    @Override
    protected void initData() {
        coinInfo = (CoinEntity) getIntent().getSerializableExtra("previewTradeInfo");
    }

    private void submitPassword() {
        showProgress("");
        // Only the first entry is encrypted and sent, since validation has already made it equal
        // to the second.
        ApiClient.create(AccountApi.class).setPayPassword(CryptoUtils.encrypt(binding.firstEdit.getText().toString(),true)).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver() {
            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            protected void onFail(ApiException e) {
                hideProgress();
                showMessage(e.getErrorMessage());
            }

            public void onSuccess(BaseData body) {
                // Success is judged by getErrcodeJugde rather than getErrcode. A nonzero value
                // shows the server's errmsg and keeps the screen open.
                if (body.getErrcodeJugde() == 0) {
                    showMessage(getString(R.string.sharemall_setting_payment_password_successfully));
                    // The cached user may be absent, so the flag is set and saved only when one
                    // exists.
                    if (CacheManager.getUserEntity(ShareMallUserInfoEntity.class) != null) {
                        ShareMallUserInfoEntity entity = CacheManager.getUserEntity(ShareMallUserInfoEntity.class);
                        entity.setIs_set_paypassword(1);
                        CacheManager.saveUserInfo(entity);
                    }
                    if (coinInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("coinInfo", coinInfo);
                        IntentUtils.startActivityWithBundle(SetPayPasswordActivity.this, TradePropertyActivity.class, bundle);
                    }
                    finish();
                } else {
                    showMessage(body.getErrmsg());
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((BaseData) o);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        Button confirmButton = binding.confirmButton;
        if (TextUtils.isEmpty(binding.firstEdit.getText().toString()) || TextUtils.isEmpty(binding.secondEdit.getText().toString())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }
}
