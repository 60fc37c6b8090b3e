/*
 * Sets or resets the pay password for the cached user's phone number. The title depends on whether
 * the cached user already has a pay password. The confirm button validates the code and both
 * password fields before submitting, and the right title-bar icon opens agreement 34 in a dialog.
 * A successful submit marks the cached user as having a pay password, saves it and closes the
 * screen. Both requests are bound to the DESTROY event and show progress until they complete or
 * fail.
 */
package com.welvenor.sharemall.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.ModifyPasswordBinding;
import com.welvenor.sharemall.widget.AgreementDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ForgetPassActivity extends BaseImageCodeActivity<ModifyPasswordBinding> {

    @Override
    protected String getPhone() {
        return binding.etPhone.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_forget_password;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Checks run in order and stop at the first failure: empty code, then a new password that
        // is empty or not exactly six characters (so "12345" and "1234567" get the same message),
        // then an empty repeat, then a mismatch.
        if (view.getId() == R.id.btn_confirm) {
            String authCode = binding.etAuthCode.getText().toString();
            String newPassword = binding.etNewPassword.getText().toString();
            String newPasswordAgain = binding.etNewPasswordAgain.getText().toString();
            if (TextUtils.isEmpty(authCode)) {
                showMessage(getString(R.string.sharemall_please_input_code));
            } else if (TextUtils.isEmpty(newPassword) || newPassword.length() != 6) {
                showMessage(getString(R.string.sharemall_please_input_new_password));
            } else if (TextUtils.isEmpty(newPasswordAgain)) {
                showMessage(getString(R.string.sharemall_please_input_new_password_again));
            } else if (!TextUtils.equals(newPassword, newPasswordAgain)) {
                showMessage(getString(R.string.sharemall_two_inconsistent_passwords));
            } else {
                submitPayPassword();
            }
        } else if (view.getId() == R.id.iv_setting) {
            showPayPasswordAgreement();
        }
    }

    @Override
    protected void initView() {
        // An is_set_paypassword of 1 means a pay password exists, so the title reads as a
        // forgotten password; any other value gets the setup title.
        if (CacheManager.getUserEntity(ShareMallUserInfoEntity.class).getIs_set_paypassword() == 1) {
            getTitleView().setText(getString(R.string.sharemall_forget_pay_pwd2));
        } else {
            getTitleView().setText(getString(R.string.sharemall_pay_pwd_setting));
        }
        binding.includeTitleBar.ivRight.setImageResource(R.mipmap.ic_set_pay_password);
        // The phone field is filled from the cached user, and getPhone reads it back from this
        // field for the base class.
        binding.etPhone.setText(CacheManager.get(ShareMallUserInfoEntity.class).getPhone());
        // The watcher covers only the code and the two password fields, not the prefilled phone.
        new LoginButtonWatcher(binding.btnConfirm,
                binding.etAuthCode, binding.etNewPassword, binding.etNewPasswordAgain) {
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected String getCodeType() {
        return "payPassword";
    }

    private void showPayPasswordAgreement() {
        showProgress("");
        // Agreement 34 is shown in a dialog, with a progress indicator from request until
        // onComplete or onFail.
        ApiClient.create(ApiService.class).getAgreement(34)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver() {
            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            protected void onFail(ApiException e) {
                hideProgress();
                showMessage(e.getErrorMessage());
            }

            // A zero errcode with data opens the dialog, a zero errcode without data shows a
            // no-data toast, and any other errcode shows the server's errmsg.
            public void onSuccess(BaseData<AgreementEntity> body) {
                if (body.getErrcode() == 0) {
                    if (body.getData() != null) {
                        new AgreementDialog(getActivity(), body.getData()).show();
                    } else {
                        ToastUtils.showRes(R.string.sharemall_no_data);
                    }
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

    private void submitPayPassword() {
        showProgress("");
        // The new password goes through CryptoUtils.encrypt with the flag true, while the phone
        // and code are sent as typed.
        ApiClient.create(MallApi.class).resetPayPassword(binding.etPhone.getText().toString(),
                binding.etAuthCode.getText().toString(), CryptoUtils.encrypt(binding.etNewPassword.getText().toString(),true)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver() {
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
                if (body.getErrcode() == 0) {
                    // The message is chosen before the flag is set below. A user who already had a
                    // pay password (flag 1) sees the reset text, and one who had not sees the set
                    // text. Swapping these lines would always show the reset text.
                    showMessage(CacheManager.getUserEntity(ShareMallUserInfoEntity.class).getIs_set_paypassword() == 1 ? getString(R.string.sharemall_restart_pay_pwd_success) : getString(R.string.sharemall_set_pwd_success));
                    CacheManager.getUserEntity(ShareMallUserInfoEntity.class).setIs_set_paypassword(1);
                    // Saving after the flag change keeps the stored user in step with the entity
                    // just updated.
                    CacheManager.saveUserInfo(CacheManager.getUserEntity(ShareMallUserInfoEntity.class));
                    finish();
                } else {
                    ToastUtils.showText(body.getErrmsg());
                }
            }

            @Override
            public void onNext(Object o) {
                onSuccess((BaseData) o);
            }
        });
    }
}
