/*
 * Shows the user's growth screen: a progress bar built from the growth info passed in the intent,
 * a task list placed as a header, and a list of growth detail records below it. initData binds the
 * intent data and starts the task request. When that request succeeds, its items go into the
 * header adapter and onRefresh starts the detail request in loadData, whose pages are handed to
 * showPage. The title bar icon fetches agreement 30 and shows it in a dialog. Tasks and details
 * share one scroll, because the task list sits inside the detail RecyclerView as a header.
 */
package com.welvenor.sharemall.ui.personal.growth;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityMineGrowthBinding;
import com.welvenor.sharemall.databinding.TaskContentBaseBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthTaskEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.widget.AgreementDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MyGrowthActivity extends BaseSkinXRecyclerActivity<ActivityMineGrowthBinding, MineGrowthDetailsEntity> {

    /**
     * Binding for the header view that holds the task list; it is inflated once in initView and
     * added to the detail list as a header.
     */
    private TaskContentBaseBinding taskBinding;
    /**
     * Adapter of the header's task list. loadGrowthData's success callback fills it, so it must be
     * built in initView before that request returns.
     */
    private BaseRecyclerAdapter<MineGrowthTaskEntity, BaseViewHolder> taskAdapter;

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.iv_setting) {
            showAgreement();
        }
    }

    /**
     * Requests the growth task list while the progress indicator shows; bindUntilEvent(DESTROY)
     * stops results from being delivered once the activity is destroyed.
     */
    private void loadGrowthData() {
        showProgress("");
        RetrofitApiFactory.createApi(MallApi.class)
                .getGrowthTaskList("defaultData")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<ShareMallPageEntity<MineGrowthTaskEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<MineGrowthTaskEntity>> data) {
                        // An errcode of 0 marks success; any other code shows the server's errmsg
                        // and leaves both lists untouched, so no detail request is started.
                        if (data.getErrcode() == 0) {
                            taskAdapter.setItems(data.getData().getList());
                            // Pull refresh and load more are disabled in initView, so this call is
                            // what first fills the detail list.
                            onRefresh();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    /**
                     * 当序列正常结束时被调用
                     */
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Fetches agreement 30 and opens it in an AgreementDialog on success; errors go to showError,
     * and progress is hidden on failure or completion.
     */
    private void showAgreement() {
        showProgress("");
        RetrofitApiFactory.createApi(com.welvenor.baselibrary.data.api.AgreementApi.class)
                .getAgreement(30)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        if (data.getErrcode() == 0) {
                            new AgreementDialog(getContext(), data.getData()).show();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    /**
                     * 当序列正常结束时被调用
                     */
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_growth;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_mine_growth));
        // The title bar's icon opens the rules.
        ((ImageView) findViewById(R.id.iv_setting)).setImageResource(R.mipmap.sharemall_help);
        recyclerView = binding.rvGrowthDetails;
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with layoutContent as parent but not attached, so its layout params are
        // resolved against a parent while XRecyclerView adds it as a header on the next line.
        taskBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.sharemall_layout_mine_growth_task, binding.layoutContent, false);
        recyclerView.addHeaderView(taskBinding.getRoot());
        taskBinding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the inner task list does not take scroll gestures itself and
        // moves with the outer detail list instead.
        taskBinding.taskList.setNestedScrollingEnabled(false);
        // Task rows reuse the integral task item layout; the holder adds no binding code of its
        // own.
        taskAdapter = new BaseRecyclerAdapter<MineGrowthTaskEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_integral_get;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {};
            }
        };
        taskBinding.taskList.setAdapter(taskAdapter);
        // Detail rows use a plain holder over the detail item layout; this adapter is assigned to
        // the inherited adapter field.
        adapter = new BaseRecyclerAdapter<MineGrowthDetailsEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_yubi_details;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {};
            }
        };
        recyclerView.setAdapter(adapter);

        // Swaps the background of the strip above the list as the app bar moves: collapsed uses
        // the gradient, and every other state uses the second drawable.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    binding.viewListTop.setBackgroundResource(R.drawable.sharemall_gradient_b39c7d_d1bc9d);
                } else {
                    binding.viewListTop.setBackgroundResource(R.drawable.sharemall_radius_ltrt12dp_ff);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent must carry a MineGrowthEntity under "userGrowthInfo"; without it
        // growthEntity is null and the calls on it below throw.
        MineGrowthEntity growthEntity = (MineGrowthEntity) getIntent().getSerializableExtra("userGrowthInfo");
        binding.setItem(growthEntity);
        // The bar's max is current growth plus growth still needed. For example, growth 120 and
        // less_growth 80 give max 200 and progress 120, so the bar is 60% full; animation is
        // switched off for this bar.
        binding.progressGrowth.setMax(growthEntity.getGrowth() + growthEntity.getLess_growth());
        binding.progressGrowth.setProgress(growthEntity.getGrowth());
        binding.progressGrowth.setAnimated(false);
        // Applies the bound item and bar values now, rather than on the next frame.
        binding.executePendingBindings();
        loadGrowthData();
    }

    @Override
    protected void loadData() {
        // Requests detail page pageIndex with a page size of 10, with pageIndex turned into a
        // string by StringUtils.valueOf. Unlike the other requests in this screen, this one shows
        // no progress indicator.
        RetrofitApiFactory.createApi(MallApi.class)
                .getGrowthDetailsList(StringUtils.valueOf(pageIndex), 10)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<ShareMallPageEntity<MineGrowthDetailsEntity>>>() {
                    // A failed detail request shows its error message.
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<MineGrowthDetailsEntity>> data) {
                        // On success the page goes to the inherited showPage; any other errcode
                        // shows the server message.
                        if (data.getErrcode() == 0) {

                            showPage(data.getData());

                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    /**
                     * 当序列正常结束时被调用
                     */
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
