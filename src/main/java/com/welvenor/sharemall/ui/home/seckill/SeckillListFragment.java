/*
 * Shows the goods of one seckill scene as a refreshable list, ten per page. newInstance stores the
 * scene id in the fragment arguments. initData reads the id back and calls refresh on the list.
 * loadData picks an endpoint from that id and hands a successful page to showPage from the base
 * fragment. initView must run before initData because it assigns recyclerView. A tap on a row
 * opens GoodDetailPageActivity with that row's item_id.
 */
package com.welvenor.sharemall.ui.home.seckill;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.SeckillItemBaseBinding;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

public class SeckillListFragment extends BaseXRecyclerFragment<RecyclerBinding2, SeckillItemList> {

    /**
     * Read from the "scene_id" argument in initData. loadData uses it both to choose the endpoint
     * and as the listSceneSeckill parameter.
     */
    private String sceneId;

    public static SeckillListFragment newInstance(String sceneId) {
        SeckillListFragment fragmentFragment = new SeckillListFragment();
        Bundle bundle = new Bundle();
        // The id travels in the arguments bundle under "scene_id", the same key initData reads.
        bundle.putString("scene_id", sceneId);
        fragmentFragment.setArguments(bundle);
        return fragmentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is switched off, so the loading listener serves refresh only.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        // The role is read once from the cached user when the view is built. Any role other than 0
        // counts, for example role 1 gives true and role 0 gives false. A later change of role is
        // not picked up until the view is created again.
        final boolean isDistributor = CacheManager.get(ShareMallUserInfoEntity.class).getRole() != 0;
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<SeckillItemList, BaseViewHolder>(getContext(), recyclerView) {

            @Override
            public int getItemLayout(int i) {
                return R.layout.sharemall_item_goods_home;
            }

            @Override
            public BaseViewHolder<SeckillItemList> createItemHolder(ViewDataBinding viewDataBinding) {
                return new BaseViewHolder<SeckillItemList>(viewDataBinding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // getItem(position) looks up the row bound to this holder, so the detail
                        // screen receives the item_id of the tapped row.
                        IntentUtils.startWithExtra(context, GoodDetailPageActivity.class, "item_id", getItem(position).getItem_id());
                    }

                    @Override
                    public void bind(SeckillItemList obj) {
                        // Only rows whose binding is a SeckillItemBaseBinding get the distributor
                        // flag. It is set before super.bind so it is in place when the item data
                        // is bound.
                        if (getBinding() instanceof SeckillItemBaseBinding) {
                            ((SeckillItemBaseBinding) getBinding()).setSelected(isDistributor);
                        }
                        super.bind(obj);
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on the fragment being created through newInstance; without arguments
        // getArguments() returns null.
        sceneId = getArguments().getString("scene_id");
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        Observable<BaseData<ShareMallPageEntity<SeckillItemList>>> respons;
        // Scene ids -1 and -2 have their own endpoints. Any other value is passed unchanged to
        // listSceneSeckill.
        switch (ListUtils.toInt(sceneId)) {
            case -1:
                // pageIndex from the base fragment is converted by PageUtils.toPageParam. The page
                // size is fixed at 10 for every endpoint.
                respons = ApiClient.create(SeckillApi.class).listNewcomerExclusive(PageUtils.toPageParam(pageIndex), 10);
                break;
            case -2:
                respons = ApiClient.create(SeckillApi.class).listSeckillZone(PageUtils.toPageParam(pageIndex), 10);
                break;
            default:
                respons = ApiClient.create(SeckillApi.class).listSceneSeckill(PageUtils.toPageParam(pageIndex), 10, sceneId);
                break;
        }
        respons.compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<SeckillItemList>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // A failed load only shows a toast; nothing here clears the list.
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<SeckillItemList>> responeData) {
                        if (responeData.getErrcode() == 0) {
                            showPage(responeData.getData());
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // updateNoMore is called once the request completes.
                        updateNoMore();
                    }
                });
    }
}
