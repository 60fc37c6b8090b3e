/*
 * Lists the goods categories fetched for the store id passed in the intent, in a pull-to-refresh
 * list, and routes a tap on a category row or on the all-goods entry. initData reads the store id
 * and starts a refresh, and loadData fetches the whole list in one request with paging turned off.
 * A choice is either returned as a category id to a StoreSearchActivity found on the activity
 * stack, or opens CategoryGoodsActivity with the id, the name and the store id in a bundle.
 */
package com.welvenor.sharemall.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;
import com.welvenor.sharemall.databinding.AllGoodsBindingBase;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.category.CategoryGoodsActivity;
import com.welvenor.sharemall.ui.home.SearchActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import android.databinding.ViewDataBinding;

import java.util.List;

public class StoreCategoryActivity extends BaseSkinXRecyclerActivity<AllGoodsBindingBase, GoodsTwoCateEntity> {

    /**
     * Read from the intent in initData and passed unchanged to the category request. When it is
     * null or empty, the search icon opens the general search page and the category page bundle
     * gets no store_id.
     */
    private String storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_store_category;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.iv_setting:
                // Without a store id the general search page opens. With one, the store-scoped
                // search receives it as the store_id extra.
                if (TextUtils.isEmpty(storeId)) {
                    IntentUtils.startActivity(this, SearchActivity.class);
                } else {
                    IntentUtils.startActivity(this, StoreSearchActivity.class, "store_id", storeId);
                }
                break;
            case R.id.tv_all_good:
                // Null stands for all goods. selectCategory then either returns an empty category
                // id or opens the category page with only the all-goods label as its name.
                selectCategory(null);
                break;
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText("商品分类");
        // The title bar's right icon is the search (iv_setting in doClick).
        ((ImageView) findViewById(R.id.iv_setting)).setImageResource(R.drawable.sharemall_ic_search);
        // recyclerView and adapter are base-class fields. initData calls refresh on recyclerView,
        // so it relies on the field being set here.
        recyclerView = binding.xrvData;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<GoodsTwoCateEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_store_category;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // getItem(position) returns the tapped row's entity from the adapter, and
                        // the cast category is passed to selectCategory.
                        selectCategory((GoodsTwoCateEntity) getItem(position));
                    }
                };
            }
        });
        // Pull-to-refresh calls back into this activity. Load-more is off because loadCategories
        // sends no page index.
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        storeId = getIntent().getStringExtra("store_id");
        // storeId must be set before the refresh starts, because the category request reads it.
        recyclerView.refresh();
    }

    private void selectCategory(GoodsTwoCateEntity category) {
        // Opened from the store search page: hand the chosen category back instead of opening a new page
        if (ActivityStack.getInstance().hasActivity(StoreSearchActivity.class)) {
            // The result carries only category_mc_id, which StoreSearchActivity.onActivityResult
            // reads when the code is RESULT_OK. For all goods the id is an empty string, not null.
            Intent intent = new Intent();
            intent.putExtra("category_mc_id", category == null ? "" : category.getMcid());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            if (category == null) {
                // For all goods no id goes into the bundle, and the name is taken from the
                // on-screen label.
                bundle.putString("category_mc_name", binding.tvAllGoods.getText().toString());
            } else {
                bundle.putString("category_mc_id", category.getMcid());
                bundle.putString("category_mc_name", category.getName());
            }
            // A null or empty store id is left out of the bundle entirely.
            if (!TextUtils.isEmpty(storeId)) {
                bundle.putString("store_id", storeId);
            }
            IntentUtils.startActivity(getContext(), CategoryGoodsActivity.class, bundle);
        }
    }

    @Override
    protected void loadData() {
        loadCategories();
    }

    private void loadCategories() {
        ApiClient.createApi(GoodsApi.class).listCategory(storeId, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<GoodsTwoCateEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData<List<GoodsTwoCateEntity>> t) {
                        // Only errcode 0 counts as success. The list and its size go to showList,
                        // with a size of 0 when data is null. Any other code shows the server
                        // message.
                        if (t.getErrcode() == 0) {
                            showList(t.getData(), t.getData() == null ? 0 : t.getData().size());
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
