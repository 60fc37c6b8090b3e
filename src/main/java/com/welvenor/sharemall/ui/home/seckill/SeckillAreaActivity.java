/*
 * Loads the list of seckill scenes once at startup and turns it into one tab per scene, each
 * holding a SeckillListFragment, in the pager bound to tlGroup and vpGroup. initData starts the
 * request. On success the scene list is wrapped in a NewFloorEntity so
 * HomeFloorAdapter.bindSeckillTabs can build the titles and fragments, and its onTabsCreated
 * callback attaches them to the tab layout. The screen closes itself when there is nothing to
 * show: a failed request, a nonzero errcode or an empty scene list.
 */
package com.welvenor.sharemall.ui.home.seckill;

import android.support.v4.app.Fragment;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillSceneEntity;
import com.welvenor.sharemall.databinding.ActivityTabPagerBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.home.HomeFloorAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class SeckillAreaActivity extends BaseSkinActivity<ActivityTabPagerBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_tab_viewpager;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_seckill_area);
    }

    @Override
    protected void initData() {
        loadSeckillAreas();
    }

    /**
     * 加载秒杀
     */
    private void loadSeckillAreas() {
        showProgress("");
        // The scene list is requested with an empty string argument. The stream is disposed at the
        // DESTROY event, so the callbacks below do not run after the activity is destroyed.
        ApiClient.create(SeckillApi.class).listSeckillScenes("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<SeckillSceneEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                        // A failed request leaves nothing to display, so the activity closes right
                        // after the toast.
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<SeckillSceneEntity>> responeData) {
                        if (responeData.getErrcode() == 0) {
                            if (responeData.getData() != null && !ListUtils.isEmpty(responeData.getData().getList())) {
                                NewFloorEntity newFloorEntity = new NewFloorEntity();
                                newFloorEntity.setSecondkillSceneList(responeData.getData().getList());
                                // The adapter is used here only to build the tabs. Each scene's
                                // fragment is created from its seckill_scene_id through the
                                // factory below.
                                new HomeFloorAdapter(getContext(), getSupportFragmentManager(), null).bindSeckillTabs(newFloorEntity, null, new HomeFloorAdapter.SeckillTabFactory() {
                                    @Override
                                    public Fragment createFragment(SeckillSceneEntity data, int i) {
                                        return SeckillListFragment.newInstance(data.getSeckill_scene_id());
                                    }

                                    @Override
                                    public void onTabsCreated(String[] titles, String[] ids, ArrayList<Fragment> fragments) {
                                        binding.tlGroup.setViewPager(binding.vpGroup, titles, getActivity(), fragments);
                                    }
                                });
                                // Returning here is the only path that keeps the activity open.
                                // The empty-list and errcode branches both fall through to
                                // finish().
                                return;
                            } else {
                                showToast(getString(R.string.sharemall_not_second_kill));
                            }
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }


}
