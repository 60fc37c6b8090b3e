/*
 * Shows the member's VIP level and the next level's task list. The cached user info is bound as
 * soon as the view is built. initData then starts two independent requests, one for the VIP info
 * and one for the task rules, and either may finish first. Only the task request shows a progress
 * indicator. The rows go into taskAdapter, which is inherited from BaseVipTaskActivity.
 */
package com.welvenor.sharemall.ui.vip;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;
import com.welvenor.sharemall.databinding.VipInfoBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The VIP task screen, opened instead of the level detail for a stuck VIP: the member's level
 * and the tasks of the next level, each row leading to where the task is done.
 */
public class VipTaskActivity extends BaseVipTaskActivity<VipInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_task;
    }

    @Override
    protected void initView() {
        // Runs the base setup first, because the list below is given the inherited taskAdapter.
        super.initView();
        binding.ivBack.setOnClickListener(this);
        // The cached user is shown at once, before either request answers.
        binding.setUserInfo(CacheManager.get(ShareMallUserInfoEntity.class));
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        binding.recordList.setAdapter(taskAdapter);
    }

    @Override
    protected void initData() {
        // The two calls do not wait for each other. A failure in one does not stop the other; each
        // shows its own error.
        loadVipInfo();
        loadTasks();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * No progress indicator here, so onComplete has nothing to undo and is left empty.
     */
    private void loadVipInfo() {
        ApiClient.create(VipMemberApi.class).getVipInfo("")
                .compose(RxSchedulers.<BaseData<VIPUserInfoEntity>>ioToMain())
                .compose(this.<BaseData<VIPUserInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<VIPUserInfoEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VIPUserInfoEntity> baseData) {
                        if (baseData.getErrcode() == 0) {
                            binding.setVipUserInfo(baseData.getData());
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadTasks() {
        // Hidden in onError or onComplete, so the indicator ends whichever way the call finishes.
        showProgress("");
        ApiClient.create(VipMemberApi.class).getVipRule("")
                .compose(RxSchedulers.<BaseData<VipRuleEntity>>ioToMain())
                .compose(this.<BaseData<VipRuleEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<VipRuleEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VipRuleEntity> baseData) {
                        if (baseData.getErrcode() == 0) {
                            // A successful reply with no data leaves the current rows as they are,
                            // rather than clearing the list.
                            if (baseData.getData() != null) {
                                taskAdapter.setItems(baseData.getData().getList());
                            }
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}
