/*
 * Shows the status of the latest withdrawal. initData makes one request with a progress indicator.
 * showCashInfo fills four text views from the reply: status, amount, account and a time. The
 * status and the time shown both depend on whether an arrival time is present.
 */
package com.welvenor.sharemall.ui.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipWithdrawApi;
import com.welvenor.sharemall.data.entity.withdraw.WithdrawProgressEntity;
import com.welvenor.sharemall.databinding.TitleTextBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The progress of the latest withdrawal, shown after an application: in review until it has an
 * arrival time, then arrived; with the amount, the account and the times. Finish closes it.
 */
public class WithdrawProgressActivity extends BaseSkinActivity<TitleTextBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_withdraw_progress;
    }

    @Override
    protected void initView() {
        getTitleView().setText(R.string.sharemall_withdraw_progress_title);
        // The finish text's taps reach doClick, which closes the screen.
        binding.finishText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Hidden in onError or onComplete, so the indicator ends however the call finishes.
        showProgress("");
        ApiClient.create(VipWithdrawApi.class).getCashInfo("")
                .compose(RxSchedulers.<BaseData<WithdrawProgressEntity>>ioToMain())
                .compose(this.<BaseData<WithdrawProgressEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<WithdrawProgressEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<WithdrawProgressEntity> baseData) {
                        // Both a zero errcode and non-null data are required. A success code with
                        // no data falls to the else branch and shows the reply's errmsg.
                        if (baseData.getErrcode() == 0 && baseData.getData() != null) {
                            showCashInfo(baseData.getData());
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

    /**
     * The views are found by id here rather than through the binding. Each string resource formats
     * the entity's fields.
     */
    private void showCashInfo(WithdrawProgressEntity entity) {
        // A null or empty arrive_time counts as still in review. Then the time line shows
        // create_time with the apply-time format; once arrive_time is set, it shows that with the
        // arrive-time format.
        boolean arrived = !TextUtils.isEmpty(entity.getArrive_time());
        ((TextView) findViewById(R.id.tv_withdraw_progress_status)).setText(arrived
                ? R.string.sharemall_withdraw_progress_arrived : R.string.sharemall_withdraw_progress_auditing);
        ((TextView) findViewById(R.id.tv_withdraw_progress_amount)).setText(
                getString(R.string.sharemall_withdraw_progress_format_amount, entity.getPrice()));
        ((TextView) findViewById(R.id.tv_withdraw_progress_account)).setText(
                getString(R.string.sharemall_withdraw_progress_format_account, entity.getBank_name(), entity.getBank_card()));
        ((TextView) findViewById(R.id.tv_withdraw_progress_time)).setText(arrived
                ? getString(R.string.sharemall_withdraw_progress_format_arrive_time, entity.getArrive_time())
                : getString(R.string.sharemall_withdraw_progress_format_apply_time, entity.getCreate_time()));
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Only the finish text closes the screen here; other ids are left to the base class.
        if (v.getId() == R.id.tv_finish) {
            finish();
        }
    }
}
