/*
 * Shows one paged goods list. The recycler's refresh and load-more run loadData, which sends the
 * current filters and sort to listGoods ten rows at a time and hands the result to showPage. The
 * filters come from the arguments set by newInstance, and setCategory can change the category
 * later. When the host is StoreSearchActivity, it also supplies a keyword that is read on every
 * load. Each header tap in onClick updates sortField and sortOrder, redraws the four arrows and
 * reloads the list.
 */
package com.welvenor.sharemall.ui.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.databinding.GoodsSortBinding;
import com.welvenor.sharemall.ui.good.GoodsListAdapter;
import com.welvenor.sharemall.ui.store.StoreSearchActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A goods list filtered by category, hot or new flag and store, sorted by one of four headers
 * (popularity, rebate, sales, price; a second tap on the chosen header flips the order). Inside
 * StoreSearchActivity the host's keyword filters it too.
 */
public class FilterGoodsFragment extends BaseXRecyclerFragment<GoodsSortBinding, GoodsListEntity> {

    private String categoryId;
    private String isHot;
    private String isNew;
    private String storeId;
    /**
     * Null until a sort header is tapped, so the first load sends no sort field.
     */
    private String sortField;
    /**
     * Switches between SORT_ASC and SORT_DESC in onClick.
     */
    private String sortOrder = "SORT_ASC";

    /**
     * The four values travel as fragment arguments, so they survive the fragment being recreated.
     * Null values are stored as they are.
     */
    public static FilterGoodsFragment newInstance(String categoryId, String isHot, String isNew, String storeId) {
        FilterGoodsFragment fragment = new FilterGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_mc_id", categoryId);
        bundle.putString("category_mc_hot_goods", isHot);
        bundle.putString("category_mc_new_goods", isNew);
        bundle.putString("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_filter_goods;
    }

    @Override
    protected void initView() {
        // Read back with the same keys newInstance wrote.
        categoryId = getArguments().getString("category_mc_id");
        isHot = getArguments().getString("category_mc_hot_goods");
        isNew = getArguments().getString("category_mc_new_goods");
        storeId = getArguments().getString("store_id");
        recyclerView = binding.xrvGoods;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself is the list's loading listener.
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter = new GoodsListAdapter(getContext()));
    }

    @Override
    protected void initData() {
        // Loads the first data by triggering the list's refresh.
        recyclerView.refresh();
    }

    /**
     * Reloads from the first page, with the host's current keyword.
     */
    public void startSearch() {
        // The keyword is not stored here. loadData reads it from the host on each request, so a
        // refresh is enough to apply a new one.
        recyclerView.refresh();
    }

    /**
     * Filters by another category (empty for all goods) and reloads.
     */
    public void setCategory(String categoryId) {
        // The other filters and the current sort stay as they were.
        this.categoryId = categoryId;
        recyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        String field;
        ImageView arrow;
        // Each header maps to an API sort field and to the arrow image beside it.
        if (v.getId() == R.id.ll_popul) {
            field = "popularity";
            arrow = binding.ivPopul;
        } else if (v.getId() == R.id.ll_rebate) {
            field = "commission";
            arrow = binding.ivRebate;
        } else if (v.getId() == R.id.ll_sales) {
            field = "deal_num";
            arrow = binding.ivSales;
        } else if (v.getId() == R.id.ll_price) {
            field = "price";
            arrow = binding.ivSort;
        } else {
            // Taps on any other view change nothing.
            return;
        }
        // A new header starts ascending; the chosen one flips.
        sortOrder = v.isSelected() && TextUtils.equals(sortOrder, "SORT_ASC") ? "SORT_DESC" : "SORT_ASC";
        sortField = field;
        // Selection moves to the tapped header only. The order check above reads this selected
        // state on the next tap, so these lines must run after it. Example: a first tap on price
        // finds it unselected and gives SORT_ASC; a second tap finds it selected and ascending and
        // gives SORT_DESC; a third gives SORT_ASC again. Tapping sales after that finds sales
        // unselected and starts it at SORT_ASC.
        binding.llPopul.setSelected(v == binding.llPopul);
        binding.llRebate.setSelected(v == binding.llRebate);
        binding.llSales.setSelected(v == binding.llSales);
        binding.llPrice.setSelected(v == binding.llPrice);
        // Every arrow goes back to the neutral icon; then only the tapped header's arrow shows up
        // or down.
        binding.ivPopul.setImageResource(R.mipmap.sharemall_ic_sort_price);
        binding.ivRebate.setImageResource(R.mipmap.sharemall_ic_sort_price);
        binding.ivSales.setImageResource(R.mipmap.sharemall_ic_sort_price);
        binding.ivSort.setImageResource(R.mipmap.sharemall_ic_sort_price);
        arrow.setImageResource(TextUtils.equals(sortOrder, "SORT_ASC") ?
                R.mipmap.sharemall_ic_sort_price_up : R.mipmap.sharemall_ic_sort_price_down);
        // The list reloads so that it reflects the new sort.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Outside StoreSearchActivity the keyword is null. Inside it, surrounding spaces are
        // trimmed, and an empty result is sent as null below.
        String keyword = getActivity() instanceof StoreSearchActivity ?
                ((StoreSearchActivity) getActivity()).getKeyword().trim() : null;
        // Pages hold 10 rows. An empty categoryId is sent as null, meaning no category filter.
        // storeId, isHot, isNew and sortField go through as given, null included.
        ApiClient.create(GoodsApi.class).listGoods(PageUtils.getPage(pageIndex), 10,
                null, TextUtils.isEmpty(categoryId) ? null : categoryId, TextUtils.isEmpty(keyword) ? null : keyword,
                null, null, null, null, storeId, isHot, isNew, sortField, sortOrder, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<GoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        // onComplete does not follow an error, so the list's loading state is
                        // ended here as well.
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<GoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // On errcode 0 the page is shown. Otherwise only the message is shown,
                            // and onComplete still ends the loading state.
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }
}
