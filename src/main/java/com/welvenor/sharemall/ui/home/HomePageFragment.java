/*
 * Builds the home screen, with one tab per floor type, and shows a promotional dialog followed by
 * a coupon dialog. initData starts two independent requests. loadFloorTypes turns each floor type
 * into a titled tab backed by a HomeCategoryFragment. loadHomeDialog shows the home dialog at most
 * once per 24 hours. Coupons load when that dialog is dismissed, or right after the request when
 * no dialog was shown, and any coupons found open HomeCouponDialogFragment.
 */
package com.welvenor.sharemall.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.cache.SharedPrefUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.FloorTypeEntity;
import com.welvenor.sharemall.data.entity.HomeDialogEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.databinding.FragmentHomeBinding;
import com.welvenor.sharemall.ui.category.CategoryActivity;
import com.welvenor.sharemall.widget.HomeDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Holds this class's fully qualified name as a string.
     */
    public static final String CLASS_NAME = "com.welvenor.sharemall.ui.home.HomePageFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_home;
    }

    /**
     * Resets the status bar to dark text; it runs at setup and each time the fragment is shown
     * again.
     */
    public void initStatusBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        initStatusBar();
        // Sends the layout's clicks to onClick below.
        binding.setClickListener(this);
    }

    @Override
    protected void initData() {
        loadFloorTypes();
        loadHomeDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The category icon opens CategoryActivity and the search field opens SearchActivity;
        // other ids fall through to the base handling.
        if (id == R.id.iv_category) {
            IntentUtils.startActivity(getContext(), CategoryActivity.class);
        } else if (id == R.id.tv_search) {
            IntentUtils.startActivity(getContext(), SearchActivity.class);
        }
    }

    private void loadFloorTypes() {
        ApiClient.create(SeckillApi.class).listFloorTypes("1","0")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<FloorTypeEntity>>>() {
            @Override
            protected void onFail(ApiException ex) {
                ToastUtils.show(ex.getErrorMessage());
            }

            public void handleData(BaseData<List<FloorTypeEntity>> data) {
                if (data.getErrcode() == 0) {
                    // The titles and fragments are filled by index, so tab i pairs title i with
                    // the fragment for floor type i. Each fragment gets its position_code as
                    // usePosition and a null store id.
                    String[] title = new String[data.getData().size()];
                    ArrayList<Fragment> fragments = new ArrayList<>(data.getData().size());
                    for (int i = 0; i < data.getData().size(); i++) {
                        FloorTypeEntity entity = data.getData().get(i);
                        title[i] = entity.getName();
                        fragments.add(HomeCategoryFragment.newInstance(entity.getPosition_code(),null));
                    }
                    // Keeps up to three pages on each side of the current one alive.
                    binding.vpContent.setOffscreenPageLimit(3);
                    binding.vpContent.setAdapter(new SlidingTextTabLayout.FragmentAdapter(getChildFragmentManager(), fragments, title));
                    binding.tabTitle.setViewPager(binding.vpContent);
                    binding.tabTitle.setTextSelectScale(false);
                    // The indicator and unselected titles share one color, and the selected title
                    // uses white.
                    binding.tabTitle.setIndicatorColor(Color.parseColor("#0A0404"));
                    binding.tabTitle.setTextUnselectColor(Color.parseColor("#0A0404"));
                    binding.tabTitle.setTextSelectColor(Color.parseColor("#ffffff"));
                } else {
                    showError(data.getErrmsg());
                }
            }

            // Completion needs no action; the tabs are built in handleData.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseData<List<FloorTypeEntity>> data) {
                handleData(data);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar style is applied again whenever the fragment becomes visible.
        if (!hidden) {
            initStatusBar();
        }
    }

    private void loadHomeDialog() {
        ApiClient.create(SeckillApi.class).getHomeDialog("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<HomeDialogEntity>>() {

                    // Scoped to this one subscription: it stays true unless the dialog is shown,
                    // and then coupons load on dismiss instead.
                    boolean needCoupons = true;

                    @Override
                    protected void onFail(ApiException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        // A failed dialog request still goes on to load coupons.
                        if (needCoupons)
                            loadCoupons();
                    }

                    public void handleData(BaseData<HomeDialogEntity> data) {
                        if (data.getErrcode() == 0) {
                            // 距离上次获取数据需要超过24小时
                            if (System.currentTimeMillis() - (Long) SharedPrefUtils.get("dialog_time", 0L) > 86400000L) {
                                // The time is recorded before the dialog is shown, so visits
                                // within the next 24 hours skip it. The stored default of 0 means
                                // the first run always passes the check.
                                SharedPrefUtils.put("dialog_time", DateUtils.parseTime(DateUtils.getCurrentTime()));
                                HomeDialog dialog = new HomeDialog.Builder(getContext())
                                        .setData(data.getData())
                                        .setCancelable(true)
                                        .build();
                                // Dismissing the dialog triggers the coupon request, so the coupon
                                // dialog follows the home dialog.
                                dialog.setOnDismissListener(this::onDialogDismiss);
                                dialog.show();
                                // Clearing the flag stops onComplete from loading coupons while
                                // the dialog is still open.
                                needCoupons = false;
                            }
                        } else {
                            // needCoupons stays true here, so onComplete still loads coupons after
                            // an error code.
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (needCoupons)
                            loadCoupons();
                    }

                    @Override
                    public void onNext(BaseData<HomeDialogEntity> data) {
                        handleData(data);
                    }

                    private void onDialogDismiss(DialogInterface dialog) {
                        loadCoupons();
                    }
                });
    }

    private void loadCoupons() {
        ApiClient.create(CouponApi.class).listHomeCoupons("param")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<CouponEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                    }

                    public void handleData(BaseData<PageEntity<CouponEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // A null page or an empty list opens no dialog and shows no message.
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                // The dialog is shown through the child fragment manager with the
                                // tag "coupon".
                                HomeCouponDialogFragment.newInstance((ArrayList<CouponEntity>) data.getData().getList())
                                        .show(getChildFragmentManager(), "coupon");
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseData<PageEntity<CouponEntity>> data) {
                        handleData(data);
                    }
                });
    }
}
