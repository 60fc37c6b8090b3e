/*
 * Second step of changing the phone number: the user types a new phone number and the code for it,
 * and the save click sends both to the account change-phone endpoint. doClick forwards the
 * get-code click to the base image-code activity only after the number passes the phone check. The
 * base class gets its type and phone number from getCodeType and getPhone here. A success reply
 * writes the new number into the cached user info and closes the screen; any other reply shows the
 * server message.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityChangePhoneBinding;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.ui.login.BaseImageCodeActivity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 描述：第二步
 * 更换手机
 */
public class ChangePhoneActivity extends BaseImageCodeActivity<ActivityChangePhoneBinding> {

    /**
     * Sends the entered phone number and code to AccountApi.changePhone; the same fields are read
     * again when the reply arrives.
     */
    private void requestImageCode() {
        showProgress("");
        ApiClient.getService(AccountApi.class).changePhone(mBinding.etPhone.getText().toString(), mBinding.etCode.getText().toString())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData>() {

                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseData data) {
                        // Success here is judged by getErrcodeJugde, not by the getErrcode used on
                        // the other screens; zero leads to the cache update and finish.
                        if (data.getErrcodeJugde() == 0) {
                            showToast(getString(R.string.sharemall_operation_success));
                            // etPhone is read at reply time, so the cache stores whatever the
                            // field holds then, which is the submitted number unless it was edited
                            // in between.
                            CacheManager.get(ShareMallUserInfoEntity.class).setPhone(mBinding.etPhone.getText().toString());
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected String getCodeType() {
        // Code type handed to the base class; the first step, for the old number, uses
        // "checkPhone" instead.
        return "changePhone";
    }

    @Override
    protected String getPhone() {
        return mBinding.etPhone.getText().toString();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_change_phone;
    }

    @Override
    public void doClick(View view) {
        // A malformed number stops the get-code click here with a toast, so the base class never
        // receives that click.
        if (view.getId() == R.id.tv_get_code) {
            if (ListUtils.isPhone(mBinding.etPhone.getText().toString())) {
                super.doClick(view);
                return;
            }
            showToast(getString(R.string.sharemall_please_input_right_phone));
            return;
        }
        if (view.getId() == R.id.btn_save) {
            boolean containNum = ListUtils.isPhone(mBinding.etPhone.getText().toString());  // 判断手机号是否正确
            boolean aBoolean = TextUtils.isEmpty(mBinding.etPhone.getText().toString());// 判断手机号是否为空
            boolean aBoolean2 = TextUtils.isEmpty(mBinding.etCode.getText().toString());// 判断绑定验证码是否为空
            // An empty or malformed number gets one toast and an empty code gets another. Only
            // when both checks pass is the request sent and the click also passed to the base
            // class.
            if (aBoolean || !containNum) {
                showToast(getString(R.string.sharemall_address_add_input_phone));
            }else if (aBoolean2) {
                showToast(getString(R.string.sharemall_input_verification_code));
            } else {
                requestImageCode();
                super.doClick(view);
            }
            return;
        }
        // Every other click goes straight to the base class handler.
        super.doClick(view);
    }

    @Override
    protected void initView() {
        super.initData();
        getTvTitle().setText(getString(R.string.sharemall_change_phone));

        // The anonymous watcher enables the save button once both fields are filled, and no
        // reference to it is kept.
        new LoginButtonWatcher(mBinding.btnSave, mBinding.etPhone, mBinding.etCode) {
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }


}
