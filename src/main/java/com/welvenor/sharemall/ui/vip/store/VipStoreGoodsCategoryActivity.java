/*
 * Shows a two-level goods category browser: a vertical list of top-level categories and a
 * two-column grid with the selected category's subcategories. Categories are fetched on start and
 * fetched again on resume while the list is still empty, and the first top-level category is
 * selected automatically. Tapping a subcategory opens VipStoreGoodsAddActivity with that
 * subcategory's id in "category_mc_id", while the search bar opens the same screen with no
 * category. When a login token is cached, each resume also refreshes the message icon from the
 * notice list.
 */
package com.welvenor.sharemall.ui.vip.store;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;
import com.welvenor.sharemall.data.entity.category.GoodsOneCateEntity;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;
import com.welvenor.sharemall.databinding.ShopListBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;
import com.welvenor.sharemall.util.GridSpacingDecoration;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class VipStoreGoodsCategoryActivity extends BaseSkinActivity<ShopListBinding> {
    public static final String ACTIVITY_NAME = "com.welvenor.sharemall.ui.vip.store.VipStoreGoodsCategoryActivity";
    private BaseRecyclerAdapter<GoodsOneCateEntity, BaseViewHolder> oneLevelAdapter;
    private BaseRecyclerAdapter<GoodsTwoCateEntity, BaseViewHolder> twoLevelAdapter;

    /**
     * Keeps a second category request from starting while one is still pending.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_store_goods_category;
    }

    @Override
    protected void initView() {
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        oneLevelAdapter = new BaseRecyclerAdapter<GoodsOneCateEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_category_one;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        // The tapped item is read first so the loop can compare by identity:
                        // exactly that entity is checked and every other one is cleared. The whole
                        // list is then redrawn, because any row may have changed.
                        GoodsOneCateEntity oneCate = oneLevelAdapter.getItem(position);
                        for (GoodsOneCateEntity entity : oneLevelAdapter.getItems()) {
                            entity.setCheck(entity == oneCate);
                        }
                        oneLevelAdapter.notifyDataSetChanged();
                        selectCategory(oneCate);
                    }
                };
            }

        };
        mBinding.listView.setAdapter(oneLevelAdapter);

        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadingMoreEnabled(false);
        // Two columns. Pull refresh and load-more are off because the grid only shows
        // subcategories already held in the selected top-level entity.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, Color.parseColor("#cccccc")));
        twoLevelAdapter = new BaseRecyclerAdapter<GoodsTwoCateEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_category_two;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        GoodsTwoCateEntity twoCate = twoLevelAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // The add screen reads this key in loadData to limit its search to the
                        // subcategory.
                        bundle.putString("category_mc_id", twoCate.getMcid());
                        IntentUtils.startActivity(getActivity(), VipStoreGoodsAddActivity.class, bundle);
                    }
                };
            }

        };
        mBinding.recyclerView.setAdapter(twoLevelAdapter);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                // Passes no bundle, so the add screen's category extra is null and its request
                // carries only the keyword and the sort.
                IntentUtils.startActivity(getActivity(), VipStoreGoodsAddActivity.class);
                break;
            case R.id.iv_message:
                IntentUtils.startActivity(getContext(), RecentContactsActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    private void loadCategories() {
        // Set before subscribing, so a resume that arrives while this request is pending skips its
        // own load.
        isLoading = true;
        ApiClient.create(GoodsApi.class).listCategories("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<GoodsOneCateEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                        // Cleared here as well as in onComplete, so a failed load can be retried
                        // on the next resume.
                        isLoading = false;
                    }

                    @Override
                    public void onSuccess(BaseData<List<GoodsOneCateEntity>> data) {
                        // A non-zero errcode shows the message and leaves the top-level adapter
                        // empty, so the next resume requests the categories again.
                        if (data.getErrcode() == 0) {
                            showCategories(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        isLoading = false;
                    }
                });
    }

    public void showCategories(List<GoodsOneCateEntity> list) {
        // Null or empty lists are ignored, which keeps the adapter empty so onResume retries.
        // Otherwise the first category is checked before setItems so it is drawn highlighted, and
        // its subcategories fill the grid.
        if (list != null && !list.isEmpty()) {
            GoodsOneCateEntity oneCate = list.get(0);
            oneCate.setCheck(true);
            oneLevelAdapter.setItems(list);
            selectCategory(oneCate);
        }
    }

    private void selectCategory(GoodsOneCateEntity entity) {
        // Guards against a null entity, since the method otherwise passes the entity's
        // second_category list straight to the grid adapter.
        if (entity == null) {
            return;
        }
        twoLevelAdapter.setItems(entity.getSecond_category());
    }

    private void loadUserNotice() {
        // Requests up to 10 notices starting at offset 0 for the given type filter; the result
        // only decides which message icon is shown.
        ApiClient.create(MallApi.class).getNoticeList(new String[]{"1"},null,0,10)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<UserNoticeEntity>>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<UserNoticeEntity> data) {
                        if (data.getErrcodeJugde() == 0) {
                            // A present read_data shows the icon with a dot. A missing body or
                            // missing read_data shows the plain icon.
                            if (data.getData()!=null && data.getData().getRead_data()!=null) {
                                mBinding.secondImage.setImageResource(R.mipmap.sharemall_ic_message_point);
                            }else {
                                mBinding.secondImage.setImageResource(R.mipmap.sharemall_ic_message_not);
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });


    }

    /**
     * 在这里检查状态，加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads categories only when none are shown and none are being fetched, for example
        // after an earlier failure or an empty result.
        if (!isLoading && oneLevelAdapter.getItemCount() == 0) {
            loadCategories();
        }
        // Notices are requested only when a non-empty token is cached, and they are fetched on
        // every resume, so the icon is refreshed each time the screen comes back.
        if (TokenCache.get() != null && !TextUtils.isEmpty(TokenCache.get().getToken()))
            loadUserNotice();
    }
}
