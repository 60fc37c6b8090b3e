/*
 * Shows one category's group-buy goods in a pull-to-refresh list, with a join button on each row.
 * newInstance stores the category id in the arguments, and loadData reads it back for each page
 * request of 10 items, passing the returned page to showPage. initData only calls refresh on the
 * recycler view set up in initView, so initView must run first. Tapping a row either switches the
 * goods' reminder through joinGroup or opens the goods detail screen.
 */
package com.welvenor.sharemall.ui.home.groupon;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GrouponListFragment extends BaseXRecyclerFragment<RecyclerBinding2, GrouponGoodsListEntity> {

    /**
     * The key "comment_flag" must match the key read in loadData. GrouponAreaActivity passes a
     * category id as its value.
     */
    public static GrouponListFragment newInstance(String comment_flag) {
        GrouponListFragment fragment = new GrouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("comment_flag", comment_flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is turned off on the view, so new data comes through refresh via the loading
        // listener set next.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        // The role is read from the cache once, when the view is built. Every row gets the same
        // hasRole value, and a later change to the cached role is not seen until initView runs
        // again.
        final boolean hasRole = CacheManager.get(ShareMallUserInfoEntity.class).getRole() != 0;
        adapter = new BaseRecyclerAdapter<GrouponGoodsListEntity, BaseViewHolder>(getContext(), recyclerView) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_groupon_list;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<GrouponGoodsListEntity>(binding) {

                    @Override
                    public void bind(GrouponGoodsListEntity entity) {
                        // hasRole is set on the row binding before delegating to the base bind, so
                        // it is in place when the entity is bound.
                        getBinding().setVariable(BR.hasRole, hasRole);
                        super.bind(entity);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Only a click on the join button of goods whose is_start is non-zero
                        // calls joinGroup. Every other click opens the detail page with the item
                        // id. For example, tapping join on goods with is_start 0 still opens the
                        // detail page.
                        if (view.getId() == R.id.sctv_join && getItem(position).getIs_start() != 0) {
                            joinGroup(getItem(position));
                        } else {
                            IntentUtils.startActivity(GrouponListFragment.this.getContext(), GoodDetailPageActivity.class,
                                    "item_id", getItem(position).getItem_id());
                        }
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // The page index is converted by PageUtils.toPage, and the page size is fixed at 10. The
        // two null arguments leave those filters unset, and the last argument is the stored
        // category id. Binding until DESTROY_VIEW stops delivery once the fragment's view is gone,
        // since the observer updates the list.
        ApiClient.create(GrouponApi.class)
                .listGrouponGoods(PageUtils.toPage(pageIndex), 10,
                        null, null, getArguments().getString("comment_flag"))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    public void handleResult(BaseData<PageEntity<GrouponGoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * A request switches the reminder, and the local push_status changes only after the server
     * returns error code 0. For example, with push_status null the request sends 0 and success
     * sets "0". The next tap sends 1, and success sets push_status back to null.
     */
    protected void joinGroup(final GrouponGoodsListEntity entity) {
        // the second argument tells the server whether a reminder is currently set
        ApiClient.create(GrouponApi.class)
                .setGrouponRemind(entity.getItem_id(),
                        TextUtils.isEmpty(entity.getPush_status()) ? 0 : 1, 2)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    public void handleResult(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // mirror the switched reminder state locally
                            entity.setPush_status(TextUtils.isEmpty(entity.getPush_status()) ? "0" : null);
                            // The whole list is redrawn because the changed row's position is not
                            // tracked here.
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }
}
