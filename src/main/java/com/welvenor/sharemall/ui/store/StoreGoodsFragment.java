/*
 * Shows a store's goods in a two-column grid and opens the goods detail page for a tapped item.
 * newInstance stores the store id in the fragment arguments, and initView reads it back and sets
 * up the list. initData starts a refresh. loadData requests one page of ten goods for that store,
 * with every other filter argument null, and hands the page entity to the base class's showPage.
 */
package com.welvenor.sharemall.ui.store;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.databinding.AbstractFragmentXrecyclerBinding;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class StoreGoodsFragment extends BaseXRecyclerFragment<AbstractFragmentXrecyclerBinding, GoodsListEntity> {

    public static final String CLASS_NAME = "com.welvenor.sharemall.ui.store.StoreGoodsFragment";

    private String storeId;

    /**
     * The store id reaches initView only through these arguments. A fragment created without this
     * method has no arguments to read.
     */
    public static StoreGoodsFragment newInstance(String storeId) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.baselib_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Expects the arguments set by newInstance. A null store_id is still sent as the store
        // filter.
        storeId = getArguments().getString("store_id");
        recyclerView = binding.dataList;
        // Two goods per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_store_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // StoreGoodsFragment.this makes getContext refer to the fragment rather
                        // than the holder. The tapped row's item_id is the only extra the detail
                        // page receives.
                        IntentUtils.startActivity(StoreGoodsFragment.this.getContext(), GoodDetailPageActivity.class, "item_id", ((GoodsListEntity) getItem(position)).getItem_id());
                    }
                };
            }
        });
        // With load-more turned off, the list offers no way to ask for pages past the one loaded
        // by refresh.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // Loading starts through the list's refresh rather than by calling loadData directly.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // PageUtils.getStartIndex turns the base class's pageIndex into a start offset, with a
        // page size of 10. The request is dropped when the fragment's view is destroyed, because
        // its callbacks touch the list views.
        ApiClient.createApi(GoodsApi.class).listGoods(PageUtils.getStartIndex(pageIndex), 10, null, null, null, null, null, null, null, storeId, null, null, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<GoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<GoodsListEntity>> t) {
                        // Only errcode 0 counts as success. The page entity then goes to showPage,
                        // and any other code shows the server message.
                        if (t.getErrcode() == 0) {
                            showPage(t.getData());
                        } else {
                            showError(t.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}
