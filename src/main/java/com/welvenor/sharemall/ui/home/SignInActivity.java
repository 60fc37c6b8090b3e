/*
 * Daily sign-in screen. initData sends three independent requests: sign info (streak, today's
 * status and a task list), the sign record shown on the calendar, and a rules page loaded into a
 * WebView. The sign info is kept in signInfo and drives the sign button and a row of ten streak
 * tags. Tapping the button sends the sign-in request, updates signInfo locally on success, and
 * then reloads the record. The sign requests send the cached token, and every request is bound to
 * the activity's destroy event.
 */
package com.welvenor.sharemall.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.StatusBarUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.SignInfoEntity;
import com.welvenor.sharemall.data.entity.SignRecordEntity;
import com.welvenor.sharemall.databinding.ImageStateBaseBinding;
import com.welvenor.sharemall.databinding.SignInBindingBase;
import com.welvenor.sharemall.databinding.SignInfoBaseBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.good.TagAdapter;
import com.welvenor.sharemall.widget.SignRuleDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SignInActivity extends BaseSkinActivity<SignInBindingBase> {

    /**
     * Null until loadSignInfo succeeds; updateSignButton and the tag views dereference it, so both
     * are reached only after it has been set.
     */
    SignInfoEntity signInfo;
    /**
     * Created by initTags and null before the first sign info arrives, which is why
     * updateSignButton checks it.
     */
    private TagAdapter tagAdapter;

    /**
     * Requests light status-bar text instead of dark.
     */
    @Override
    public void initImmersionBar() {
        StatusBarUtils.setDarkText(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_sign_in;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.tv_sign_in) {
            signIn();
        } else if (id == R.id.iv_right) {
            new SignRuleDialog(this).show();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Builds ten tags labelled "1" to "10", each enabled when its number is at most the current
     * streak; for example, continue_day 3 enables 1 to 3 and leaves 4 to 10 disabled, and a streak
     * of 10 or more enables all of them.
     */
    private void initTags() {
        List<String> signs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            signs.add(String.valueOf(i + 1));
        }

        ((SignInBindingBase) mBinding).recordLabel.setAdapter(tagAdapter = new TagAdapter<String>(signs) {

            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // The label text is parsed back to an int for the streak comparison, so the labels
                // must stay numeric.
                ViewDataBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.sharemall_item_sign_record, parent, false);
                ((ImageStateBaseBinding) binding).setText(text);
                ((ImageStateBaseBinding) binding).setEnabled(Integer.parseInt(text) <= signInfo.getContinue_day());
                return binding.getRoot();
            }
        });
    }

    /**
     * Builds a new adapter for the task list each time sign info loads and fills it with the given
     * items.
     */
    private void initTaskList(final List<SignInfoEntity.ListBean> list) {
        BaseRecyclerAdapter<SignInfoEntity.ListBean, BaseViewHolder> adapter = new BaseRecyclerAdapter<SignInfoEntity.ListBean, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_sign_task;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding view) {
                return new BaseViewHolder<SignInfoEntity.ListBean>(view) {
                    @Override
                    public void bind(SignInfoEntity.ListBean item) {
                        super.bind(item);
                        // Even positions get the points icon and odd positions the growth icon, so
                        // the icon follows row order rather than item data.
                        if (position % 2 == 0) {
                            getTaskBinding().icon.setImageResource(R.mipmap.sharemall_ic_points);
                        } else {
                            getTaskBinding().icon.setImageResource(R.mipmap.sharemall_ic_growth);
                        }
                    }

                    // Returns the same binding object cast to SignInfoBaseBinding, so bind and the
                    // base class work on the typed task binding.
                    @Override
                    public ViewDataBinding getBinding() {
                        return getTaskBinding();
                    }

                    public SignInfoBaseBinding getTaskBinding() {
                        return (SignInfoBaseBinding) super.getBinding();
                    }
                };
            }
        };

        ((SignInBindingBase) mBinding).rvTask.setAdapter(adapter);
        adapter.setItems(list);
    }

    /**
     * When is_sign is 1 the button is disabled and shows today's coin amount; otherwise it is
     * enabled with the sign-now text. The tags are then redrawn so that their enabled state
     * follows continue_day.
     */
    private void updateSignButton() {
        if (signInfo.getIs_sign() == 1) {
            ((SignInBindingBase) mBinding).tvSignIn.setEnabled(false);
            ((SignInBindingBase) mBinding).tvSignIn.setBackgroundResource(R.mipmap.sharemall_bg_btn_shadow);
            ((SignInBindingBase) mBinding).tvSignIn.setText(getString(R.string.sharemall_format_sign_today_coin, signInfo.getReceive_coin()));
        } else {
            ((SignInBindingBase) mBinding).tvSignIn.setEnabled(true);
            ((SignInBindingBase) mBinding).tvSignIn.setBackgroundResource(R.mipmap.sharemall_bg_btn_shadow);
            ((SignInBindingBase) mBinding).tvSignIn.setText(getString(R.string.sharemall_sign_now));
        }

        // initTags runs after the first updateSignButton call in loadSignInfo, so the tag adapter
        // may not exist yet.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    private void signIn() {
        // Sends the sign-in request with the cached token.
        ApiClient.create(SeckillApi.class).signIn(TokenCache.get().getToken()).compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }

                    public void onSuccess(BaseData response) {
                        if (response.getErrcode() == 0) {
                            // With no sign info loaded there is nothing to update locally, so the
                            // full info is fetched instead.
                            if (signInfo == null) {
                                loadSignInfo();
                                return;
                            }
                            // Updates local state instead of fetching again: the button becomes
                            // disabled and the streak grows by one, so continue_day 4 becomes 5
                            // and tag 5 turns enabled.
                            signInfo.setIs_sign(1);
                            signInfo.setContinue_day(signInfo.getContinue_day() + 1);
                            updateSignButton();
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reloads the sign record once the request completes, so the calendar
                        // shows today's sign-in.
                        loadSignRecord();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted object is cast to BaseData and routed to onSuccess.
                        onSuccess((BaseData) o);
                    }
                });
    }

    /**
     * Fetches the sign record, binds it to the layout and marks the signed days on the calendar.
     */
    private void loadSignRecord() {
        ApiClient.create(SeckillApi.class).getSignRecord(TokenCache.get().getToken()).compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }

                    public void onSuccess(BaseData<SignRecordEntity> response) {
                        if (response.getErrcode() == 0) {
                            List<Integer> days = new ArrayList<>();
                            SignRecordEntity record = response.getData();
                            // A null record leaves both the layout and the calendar untouched.
                            if (record == null) {
                                return;
                            }
                            ((SignInBindingBase) mBinding).setSignRecord(record);

                            Iterator<SignRecordEntity.ListBean> iterator = record.getList().iterator();
                            while (iterator.hasNext()) {
                                SignRecordEntity.ListBean listBean = iterator.next();
                                // Only entries with status 1 count as signed, and their day is
                                // shifted down by one for the calendar; days 1 and 3 give [0, 2].
                                if (listBean.getStatus() == 1) {
                                    days.add(listBean.getDay() - 1);
                                }
                            }

                            ((SignInBindingBase) mBinding).calendarView.setDays(days);
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    /**
     * Loads sign info, and a success with no data returns without changes. signInfo is set before
     * updateSignButton and initTags because both of them read it.
     */
    private void loadSignInfo() {
        ApiClient.create(SeckillApi.class).getSignInfo(TokenCache.get().getToken())
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }

                    public void onSuccess(BaseData<SignInfoEntity> response) {
                        if (response.getErrcode() == 0) {
                            if (response.getData() == null) {
                                return;
                            }
                            signInfo = response.getData();
                            ((SignInBindingBase) mBinding).setSignInfo(signInfo);
                            updateSignButton();
                            initTags();
                            // The task list comes from the same response.
                            initTaskList(response.getData().getList());
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    /**
     * Turns off nested scrolling on the task list so that it scrolls with the page, and sets its
     * layout manager here because initTaskList only sets the adapter.
     */
    @Override
    protected void initView() {
        ((SignInBindingBase) mBinding).rvTask.setNestedScrollingEnabled(false);
        ((SignInBindingBase) mBinding).rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        // The three requests run independently with no order between their responses; signIn
        // handles sign info that has not arrived yet, and the tags are only built once it has.
        loadSignInfo();
        loadSignRecord();
        loadAgreement();
    }

    /**
     * Loads the rules page by appending the response's param to the base URL and opening the
     * result in the WebView.
     */
    private void loadAgreement() {
        ApiClient.create(ApiService.class)
                .getAgreement(32)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    public void onSuccess(BaseData<AgreementEntity> response) {
                        if (response.getErrcode() == 0) {
                            // Only a non-empty param is loaded; colour 0 is fully transparent, so
                            // the page behind shows through the WebView.
                            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getParam())) {
                                ((SignInBindingBase) mBinding).webView.setBackgroundColor(0);
                                ((SignInBindingBase) mBinding).webView.loadUrl(UrlConfig.BASE_URL + response.getData().getParam());
                            }
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading indicator once this request completes.
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }
}
