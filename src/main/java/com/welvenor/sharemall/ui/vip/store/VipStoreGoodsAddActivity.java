/*
 * Lets the user search goods, optionally limited to the category passed in the "category_mc_id"
 * extra, sort them by commission, sales, popularity or price, and add each item to or remove it
 * from their shop. Tapping a sort header updates sortBy and sortOrder, redraws the header arrows
 * and refreshes the list. loadData then sends the keyword, category and sort with each request for
 * a page of 10. Successful add and remove calls flip the row's is_hand_shop flag and adjust
 * basketCount, which loadTotalPages seeds from the server and updateBasketCount prints on the
 * tv_back view, the same view that navigates back to the goods manager screen.
 */
package com.welvenor.sharemall.ui.vip.store;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.KeyboardUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ShopApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.databinding.GoodsSearchBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VipStoreGoodsAddActivity extends BaseSkinXRecyclerActivity<GoodsSearchBinding, GoodsListEntity> implements XRecyclerView.LoadingListener {

    /**
     * Only ever holds "SORT_ASC" or "SORT_DESC": doClick resets it to ascending when a different
     * header is tapped, and toggleSortOrder flips it when the already selected header is tapped
     * again.
     */
    private String sortOrder = "SORT_ASC";//排序规则 目前支持:升序 SORT_ASC ， 降序 SORT_DESC
    /**
     * Sort key sent to searchShopItems; it stays null until the first header tap, so the first
     * requests carry no sort key.
     */
    private String sortBy;

    /**
     * Count shown in the basket label. loadTotalPages seeds it, and each successful add or remove
     * then moves it by one locally without asking the server again.
     */
    private int basketCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_store_goods_add;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Local shadow of the field, copied into this.sortBy only after the switch, so the search,
        // back and unknown-view branches return early and leave the current sort untouched.
        String sortBy = "";
        switch (v.getId()) {
            case R.id.ll_rebate:
                // The header's selected state decides the order. For example, the first tap on
                // price gives SORT_ASC, a second tap on price gives SORT_DESC and a third gives
                // SORT_ASC again. A tap on sales after that restarts at SORT_ASC.
                sortOrder = mBinding.llRebate.isSelected() ? toggleSortOrder() : "SORT_ASC";
                sortBy = "commission";
                break;
            case R.id.ll_sales:
                sortOrder = mBinding.llSales.isSelected() ? toggleSortOrder() : "SORT_ASC";
                sortBy = "deal_num";
                break;
            case R.id.ll_popul:
                sortOrder = mBinding.llPopul.isSelected() ? toggleSortOrder() : "SORT_ASC";
                sortBy = "popularity";
                break;
            case R.id.ll_price:
                sortOrder = mBinding.llPrice.isSelected() ? toggleSortOrder() : "SORT_ASC";
                sortBy = "price";
                break;
            case R.id.iv_search:
                searchGoods();
                return;
            case R.id.tv_back:
                // The manager screen is started only when it is not already in the activity stack,
                // so no second instance is created. The category picker is finished too, so
                // leaving this screen does not land back on it.
                if (!ActivityStack.getInstance().isActivityExist(VipStoreGoodsManagerActivity.class)) {
                    IntentUtils.startActivity(VipStoreGoodsAddActivity.this, VipStoreGoodsManagerActivity.class);
                }
                ActivityStack.getInstance().finishActivity(VipStoreGoodsCategoryActivity.class);
                finish();
                return;
            default:
                return;
        }
        this.sortBy=sortBy;
        updateSortState(v);
    }

    private void updateSortState(View v) {
        // Exactly one header ends up selected, and that is the state the isSelected checks in
        // doClick read on the next tap.
        mBinding.llRebate.setSelected(v.getId() == R.id.ll_rebate);
        mBinding.llSales.setSelected(v.getId() == R.id.ll_sales);
        mBinding.llPopul.setSelected(v.getId() == R.id.ll_popul);
        mBinding.llPrice.setSelected(v.getId() == R.id.ll_price);
        // All four arrows are reset to the neutral icon first. The nested conditional then gives
        // only the tapped header an up or down arrow. Any id other than price, rebate or sales
        // falls to the popularity arrow, which holds because doClick reaches this method only for
        // the four headers.
        mBinding.ivSort.setImageResource(R.mipmap.sharemall_ic_sort_price);
        mBinding.ivRebate.setImageResource(R.mipmap.sharemall_ic_sort_price);
        mBinding.ivSales.setImageResource(R.mipmap.sharemall_ic_sort_price);
        mBinding.ivPopul.setImageResource(R.mipmap.sharemall_ic_sort_price);
        (v.getId() == R.id.ll_price ? mBinding.ivSort : (v.getId() == R.id.ll_rebate
                ? mBinding.ivRebate : (v.getId() == R.id.ll_sales ? mBinding.ivSales :
                mBinding.ivPopul))).setImageResource(TextUtils
                .equals(sortOrder, "SORT_ASC") ? R.mipmap.sharemall_ic_sort_price_up
                : R.mipmap.sharemall_ic_sort_price_down);
        // Reloads the list so the next request carries the new sortBy and sortOrder.
        recyclerView.refresh();
    }

    /**
     * Flips the field in place and also returns it, so the caller's assignment writes the same
     * value back.
     */
    private String toggleSortOrder() {
        sortOrder = TextUtils.equals(sortOrder, "SORT_ASC") ? "SORT_DESC" : "SORT_ASC";
        return sortOrder;
    }

    @Override
    protected void initView() {
        mBinding.etKeyword.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // When a search returns nothing, the adapter shows an empty layout with the goods-empty
        // image and the no-result text. Each row's add and remove buttons pass that row's item and
        // position to addGoodsToShop or removeGoodsFromShop.
        adapter = new BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder>(getContext(), recyclerView, R.layout.baselib_include_no_data_view2,
                new EmptyLayoutEntity(R.mipmap.sharemall_ic_goods_empty, getString(R.string.sharemall_search_no_result))) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_store_goods_add;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        if (v.getId() == R.id.tv_remove) {
                            removeGoodsFromShop(getItem(position), position);
                        } else if (v.getId() == R.id.tv_add) {
                            addGoodsToShop(getItem(position), position);
                        }

                    }
                };
            }
        };

        recyclerView = mBinding.xrvData;
        recyclerView.setLoadingListener(this);
        // Loading more is off, so each refresh shows only the single page of at most 10 goods
        // requested in loadData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Shows the label with a count of 0 until loadTotalPages answers.
        updateBasketCount();
    }

    @Override
    protected void initData() {
        // The basket count query and the first list load are both started here and do not wait on
        // each other.
        loadTotalPages();
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Requests page pageIndex, formatted by PageUtils, with 10 items per page. The category id
        // is null when the screen was opened without that extra, as the category screen's search
        // bar does. The keyword is trimmed and may be empty.
        ApiClient.create(ShopApi.class).searchShopItems(PageUtils.format(pageIndex), 10, null,
                getIntent().getStringExtra("category_mc_id"), getKeyword(),
                null, null, null, null, null, null, null, sortBy, sortOrder, 1)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<GoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<GoodsListEntity>> data) {
                        // Only errcode 0 hands the page to showPage; any other code shows the
                        // server's message instead.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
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

    public String getKeyword() {
        // Returns the trimmed text, so a keyword made only of spaces is sent as an empty string.
        return mBinding.etKeyword.getText().toString().trim();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(mBinding.etKeyword);
            // An empty keyword still consumes the action and hides the keyboard, but it starts no
            // reload, so the current results stay.
            if (ListUtils.isEmpty(mBinding.etKeyword.getText().toString().trim())) {
                return true;
            }
            searchGoods();
            return true;
        }
        return false;
    }

    private void searchGoods() {
        KeyboardUtils.hideKeyboard(mBinding.etKeyword);
        // Puts the cursor at the end of the trimmed keyword. That length never exceeds the text
        // length, so the index stays in range.
        mBinding.etKeyword.setSelection(getKeyword().length());
        recyclerView.refresh();
    }

    /**
     * 添加商品到店铺
     */
    private void addGoodsToShop(GoodsListEntity entity, int position) {
        // Shows a progress indicator that onComplete hides again.
        showProgress("");
        ApiClient.create(ShopApi.class).createShopItem(entity.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<Object>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<Object> data) {
                        // The row is updated locally instead of reloaded: is_hand_shop becomes 1,
                        // only the row at the tapped position is redrawn, and the basket count
                        // goes up by one.
                        if (data.getErrcodeJugde() == 0) {
                            entity.setIs_hand_shop(1);
                            adapter.notifyItemChangedAt(position);
                            basketCount++;
                            updateBasketCount();
                            ToastUtils.show(R.string.sharemall_goods_add_success);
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
     * 从店铺中移除商品
     */
    final void removeGoodsFromShop(GoodsListEntity entity, int position) {
        showProgress("");
        // The delete endpoint takes an array; a one-element array removes just this item.
        ApiClient.create(ShopApi.class).deleteItems(new String[]{entity.getItem_id()})
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<Object>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<Object> data) {
                        // Mirrors the add path: is_hand_shop goes back to 0, the single row is
                        // redrawn and the count drops by one.
                        if (data.getErrcodeJugde() == 0) {
                            entity.setIs_hand_shop(0);
                            adapter.notifyItemChangedAt(position);
                            basketCount--;
                            updateBasketCount();
                            ToastUtils.show(R.string.sharemall_goods_remove_success);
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
     * 获取店铺中商品数量
     */
    protected void loadTotalPages() {
        // Asks for page 0 with a page size of 5000 and takes the response's total_pages value as
        // basketCount. A null data body leaves the count as it was.
        ApiClient.create(ShopApi.class).getShopItems(0, 5000)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<GoodsListEntity>>>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<GoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                basketCount = data.getData().getTotal_pages();
                                updateBasketCount();
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    // No progress indicator was shown for this request, so completion has nothing
                    // to hide.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void updateBasketCount() {
        // The count fills the format string's placeholder as text; for example, a basketCount of 3
        // is inserted as "3".
        mBinding.tvBack.setText(String.format(getString(R.string.sharemall_format_goods_basket), String.valueOf(basketCount)));
    }

    @Override
    public void onBackPressed() {
        // Clears the keyword and hides the keyboard before leaving. On Lollipop and later,
        // finishAfterTransition lets any return transition play; earlier versions use the default
        // back handling. Unlike the tv_back click, this path does not start the manager screen.
        mBinding.etKeyword.setText("");
        KeyboardUtils.hideKeyboard(mBinding.etKeyword);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }
}
