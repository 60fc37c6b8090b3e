/*
 * Shows one page-by-page list of member records, choosing the advanced-member list or the fans
 * list from the member type given to newInstance. The type is stored in the fragment's arguments
 * and read in initData just before the first refresh, so loadData sees it. Each request asks for
 * 10 records, is tied to the view's lifetime, and refreshes the end-of-list state when it
 * completes. An empty result shows the no-data layout.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.databinding.AbstractFragmentXrecyclerBinding;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.VIPMemberPageEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

public class VIPFollowerFragment extends BaseXRecyclerFragment<AbstractFragmentXrecyclerBinding, MyVIPMemberEntity> {

    /**
     * Defaults to 0 until initData reads the argument, so a load before that would request the
     * fans list.
     */
    private int memberType;  // 1:高级会员  其他:普通会员

    /**
     * The type travels in the arguments bundle under "member_type" so that initData can read it
     * back when the fragment's view is set up.
     */
    public static VIPFollowerFragment newInstance(int type) {
        VIPFollowerFragment fragment = new VIPFollowerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("member_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.baselib_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        recyclerView = binding.dataList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<MyVIPMemberEntity, BaseViewHolder>(getContext(), recyclerView, R.layout.baselib_include_no_data_view2, new EmptyLayoutEntity(R.mipmap.ic_empty_data, getString(R.string.sharemall_no_data))) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_my_vip_member;
            }

            @Override
            public BaseViewHolder<MyVIPMemberEntity> createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MyVIPMemberEntity>(binding) {
                    @Override
                    public void bind(MyVIPMemberEntity item) {
                        super.bind(item);
                    }

                };
            }
        });

        // Load-more is off, so data arrives only through pull-to-refresh triggered by the loading
        // listener.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // Read before startRefresh because the refresh calls loadData, which picks its endpoint
        // from memberType.
        memberType = getArguments().getInt("member_type");
        recyclerView.startRefresh();
    }

    @Override
    protected void loadData() {
        // Type 1 selects the advanced-member list and every other value selects the fans list;
        // both use the current page and a size of 10, so the rest of the chain is shared.
        Observable<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>> model =
        memberType == 1 ? ApiClient.create(VipMemberApi.class).getFirstVipList(PageUtils.getPage(pageIndex), 10) :
                ApiClient.create(VipMemberApi.class).getFans(PageUtils.getPage(pageIndex), 10);
        model.compose(RxSchedulers.<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>ioToMain())
                .compose(this.<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VIPMemberPageEntity<MyVIPMemberEntity>> baseData) {
                        // Errcode 0 shows the page; any other code shows the server's errmsg
                        // instead.
                        if (baseData.getErrcode() == 0) {
                            showPage(baseData.getData());
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Updates the no-more-data state once the request finishes.
                        updateNoMore();
                    }
                });
    }
}
