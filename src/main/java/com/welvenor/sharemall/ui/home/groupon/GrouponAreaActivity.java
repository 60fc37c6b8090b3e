/*
 * Shows group-buy goods in tabs, one tab per category fetched from the server. initData requests
 * the category list once. Each category becomes a tab title and a GrouponListFragment built from
 * the category id, and both go to the tab layout bound to the view pager. A failed request, a
 * non-zero error code, a missing page or an empty list each show a message and finish the
 * activity, so the pager is only set up with at least one tab.
 */
package com.welvenor.sharemall.ui.home.groupon;

import android.support.v4.app.Fragment;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;
import com.welvenor.sharemall.databinding.ActivityTabPagerBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class GrouponAreaActivity extends BaseSkinActivity<ActivityTabPagerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_tab_viewpager;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_groupon_area);
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    private void loadCategories() {
        showProgress("");
        // The progress shown just above is hidden in onComplete. Binding until DESTROY stops
        // results from arriving after the activity is destroyed, because the callbacks touch the
        // binding and call finish.
        ApiClient.create(GrouponApi.class).listGrouponCategories("")
                .compose(RxSchedulers.<BaseData<PageEntity<GrouponCategoryEntity>>>applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrMsg());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    // This is not an override: it is reached only through onNext, which casts the
                    // raw item to BaseData before calling it.
                    public void handleResult(BaseData<PageEntity<GrouponCategoryEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // A null page and an empty list are treated alike: a toast is shown
                            // and the screen closes instead of showing a pager with no tabs.
                            if (data.getData() == null || ListUtils.isEmpty(data.getData().getList())) {
                                ToastUtils.showShort(R.string.sharemall_not_groupon);
                                finish();
                                return;
                            }
                            // The tabs array and the fragment list are filled at the same index,
                            // so tab i belongs to fragment i. For example, categories [A with id
                            // 3, B with id 7] give tabs [A, B] and fragments that load ids 3 and
                            // 7.
                            String[] tabs = new String[data.getData().getList().size()];
                            GrouponCategoryEntity cate;
                            ArrayList<Fragment> fragments = new ArrayList<>();
                            for (int i = 0; i < tabs.length; i++) {
                                cate = data.getData().getList().get(i);
                                tabs[i] = cate.getName();
                                fragments.add(GrouponListFragment.newInstance(cate.getId()));
                            }
                            binding.tlGroup.setViewPager(binding.vpGroup, tabs, getActivity(), fragments);
                        } else {
                            showError(data.getErrmsg());
                            finish();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes every emitted item is a BaseData; an item of any other
                        // type would throw a ClassCastException here.
                        handleResult((BaseData) o);
                    }
                });
    }
}
