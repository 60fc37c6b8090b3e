/*
 * Shows the user's points: the usable count passed in the intent, a task fragment and a record
 * fragment added into two containers, and a details section the user can fold and unfold. A click
 * on the title icon fetches agreement 34 and shows it in a dialog, with a toast when the response
 * carries no agreement. isDetailsExpanded holds the section state between clicks.
 */
package com.welvenor.sharemall.ui.personal.integral;

import android.graphics.drawable.Drawable;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.api.AgreementApi;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityMineIntegralBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.AgreementDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MineIntegralActivity extends BaseSkinActivity<ActivityMineIntegralBinding> {

    /**
     * Starts false, matching a folded section; each click on ll_integral_details flips it and sets
     * the arrow and visibility to match.
     */
    private boolean isDetailsExpanded;

    /**
     * Shows progress, requests agreement 34, and hides progress in onComplete; a failure shows the
     * error message.
     */
    private void loadAgreement() {
        showProgress("");
        RetrofitApiFactory.createApi(AgreementApi.class)
                .getAgreement(34)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        // A successful response with null data shows the no-data toast instead of
                        // an empty dialog.
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                new AgreementDialog(getContext(), data.getData()).show();
                            } else {
                                ToastUtils.showShort(R.string.sharemall_no_data);
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.iv_setting) {
            loadAgreement();
        } else if (view.getId() == R.id.ll_integral_details) {
            // beginDelayedTransition must run before the visibility changes so the layout change
            // under layoutRoot is animated. setBounds is needed because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            if (isDetailsExpanded) {
                isDetailsExpanded = false;
                TransitionManager.beginDelayedTransition(binding.layoutRoot);
                Drawable drawable = getResources().getDrawable(R.mipmap.sharemall_ic_top_gray_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvIntegralDetails.setCompoundDrawables(null, null, drawable, null);
                binding.detailsPanel.setVisibility(View.GONE);
                binding.detailsList.setVisibility(View.GONE);
            } else {
                isDetailsExpanded = true;
                TransitionManager.beginDelayedTransition(binding.layoutRoot);
                Drawable drawable = getResources().getDrawable(R.mipmap.sharemall_ic_down_gray_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvIntegralDetails.setCompoundDrawables(null, null, drawable, null);
                binding.detailsPanel.setVisibility(View.VISIBLE);
                binding.detailsList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_integral;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_mine_points_title));
        // The title bar's icon opens the rules.
        ((ImageView) findViewById(R.id.iv_setting)).setImageResource(R.mipmap.sharemall_help);
        // Both fragments are added in one transaction. commitAllowingStateLoss lets it commit even
        // after the activity state is saved, at the cost of the change not being kept in that
        // saved state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_integral_task, new MineIntegralGetFragment());
        transaction.add(R.id.fl_integral_record, new MineIntegralDetailsFragment());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, so the screen then shows "0".
        binding.setIntegral(String.valueOf(getIntent().getIntExtra("userUsableIntegralNum", 0)));
        binding.executePendingBindings();
    }
}
