/*
 * First step of changing the phone number: shows the cached phone number, takes the code entered
 * for it, and on save checks that code with the "checkPhone" type. When the check reply has error
 * code zero, it starts ChangePhoneActivity for the second step and finishes itself, so it is no
 * longer in the back stack behind that screen. The phone number always comes from the cached user
 * info, never from an input field.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityChangePhoneAuthBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.ui.login.BaseImageCodeActivity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 描述：
 * 原手机号 第一步
 */
public class ChangePhoneAuthActivity extends BaseImageCodeActivity<ActivityChangePhoneAuthBinding> {

    @Override
    protected void initData() {
        super.initData();
        // Binds the cached number into the layout, and executePendingBindings below applies the
        // binding at once rather than on a later frame.
        mBinding.setPhone(CacheManager.get(ShareMallUserInfoEntity.class).getPhone());

        // Only the code field is watched, because the phone number on this screen cannot be
        // edited.
        new LoginButtonWatcher(mBinding.btnSave, mBinding.etCode) {
        };
        mBinding.executePendingBindings();
    }


    private void requestImageCode() {
        showProgress("");
        // The "checkPhone" literal matches getCodeType, so the check uses the same type the base
        // class is given.
        ApiClient.getService(MallApi.class).checkCode(CacheManager.get(ShareMallUserInfoEntity.class).getPhone(), "checkPhone", mBinding.etCode.getText().toString())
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
                        if (data.getErrcode() == 0) {
                            IntentUtils.startActivity(ChangePhoneAuthActivity.this, ChangePhoneActivity.class);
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
        return "checkPhone";
    }

    @Override
    protected String getPhone() {
        return CacheManager.get(ShareMallUserInfoEntity.class).getPhone();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_change_phone_auth;
    }

    @Override
    public void doClick(View view) {
        // The base class handles every click first. A save click then sends the check, with no
        // validation here beyond the button watcher.
        super.doClick(view);
        if (view.getId() == R.id.btn_save) {
            requestImageCode();
            return;
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_change_phone));

    }


}
