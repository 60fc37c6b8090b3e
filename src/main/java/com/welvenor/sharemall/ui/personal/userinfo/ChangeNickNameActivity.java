/*
 * Lets the user change their nickname. The current nickname arrives as the "userNickName" extra
 * and is shown as the input hint. The save click validates the new text and sends a valid value to
 * the profile update endpoint, with every other field null. A successful reply sets changeSuccess
 * and goes through onBackPressed, the single exit that reports a result, so the caller gets result
 * code 10001 with "isChangeSuccess" only after a saved change.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.SearchBarBaseBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 描述：修改昵称
 */


public class ChangeNickNameActivity extends BaseSkinActivity<SearchBarBaseBinding> {
    private String oldNickName;
    /**
     * Set only in the success branch of the update reply, and read by onBackPressed to decide
     * whether a result intent is returned.
     */
    private boolean changeSuccess = false;

    /**
     * Despite its name, the first parameter carries the new nickname typed by the user, and it
     * goes out as the second argument of updateUserProfile. The only caller passes null for the
     * other profile fields.
     */
    private void updateNickName(String oldNickName, String realName, String sex, String birthday) {
        showProgress("");
        ApiClient.getService(MallApi.class).updateUserProfile(realName, oldNickName, sex,
                birthday, null, null, null).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<BaseData>() {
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
                    showToast(getString(R.string.sharemall_operation_success));
                    // Has to be set before onBackPressed runs, because onBackPressed reads it to
                    // attach the result intent before finishing.
                    changeSuccess = true;
                    onBackPressed();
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
    protected int getLayoutId() {
        return R.layout.sharemall_activity_change_nick_name;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_save) {
            // The tests run on the untrimmed text in this order: empty or equal to the old name,
            // then spaces only, then a leading or trailing space. For example, "   " is stopped by
            // the second test, while " Tom" passes the first two and is rejected by the third.
            if (TextUtils.isEmpty(mBinding.input.getText().toString()) || mBinding.input.getText().toString().equals(oldNickName)) {
                showToast(getString(R.string.sharemall_input_new_nick_name));
            } else if (TextUtils.isEmpty(mBinding.input.getText().toString().trim())) {
                showToast(getString(R.string.sharemall_nick_name_not_all_space));
            } else if (mBinding.input.getText().toString().startsWith(" ") || mBinding.input.getText().toString().endsWith(" ")) {
                showToast(getString(R.string.sharemall_nick_name_not_with_space));
            } else {
                updateNickName(mBinding.input.getText().toString(), null, null, null);
            }
            return;
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_change_nick_name));
        findViewById(R.id.tv_save).setOnClickListener(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            oldNickName = getIntent().getExtras().getString("userNickName");
            mBinding.input.setHint(oldNickName);
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // Without a saved change, finish runs with no setResult call, so the caller gets the
        // default canceled result; the system back key takes this same path.
        if (changeSuccess) {
            Intent intent = new Intent();
            intent.putExtra("isChangeSuccess", changeSuccess);
            setResult(10001, intent);
        }
        finish();
    }
}
