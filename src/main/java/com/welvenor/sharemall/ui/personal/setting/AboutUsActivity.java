/*
 * Shows a company information screen. initView sets the toolbar title, binds the app version name
 * into the layout, and at once asks the server for platform details. The request is bound to the
 * activity lifecycle and dropped on DESTROY. An error code of zero binds the returned entity into
 * the layout, while any other code or a failed call shows a message as a toast.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.view.View;

import com.welvenor.baselibrary.utils.AppUtils;
import com.welvenor.baselibrary.data.api.CompanyApi;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.PlatformItemBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AboutUsActivity extends BaseSkinActivity<PlatformItemBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_layout_about_us;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_about_us_company));
        // The version name goes into the binding's title variable, not into the toolbar, which the
        // line above has already set.
        mBinding.setTitle(AppUtils.getVersionName());
        loadCompanyInfo();
    }

    @Override
    protected void initData() {

    }


    /**
     * Called only from initView, so the request is made once each time the activity is created,
     * and nothing retries it.
     */
    private void loadCompanyInfo() {
        showWarning("");
        ApiClient.getService(CompanyApi.class)
                .getPlatformInfo("20")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<PlatformEntity>>() {
                    @Override
                    public void onNext(BaseData<PlatformEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseData<PlatformEntity> data) {
                        // Only errcode 0 counts as success, and the entity is bound as it is, with
                        // no null check.
                        if (0 == data.getErrcode()) {
                            mBinding.setPlatform(data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // updateNoMore is called on both completion and failure, so both outcomes
                        // end the same way.
                        updateNoMore();
                    }


                    @Override
                    protected void onFail(ApiException e) {
                        updateNoMore();
                        showToast(e.getErrorMessage());
                    }
                });
    }

}
