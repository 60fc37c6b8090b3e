/*
 * Shows the shop's category tree in two lists. On the left is a vertical list of first-level
 * categories fed by one listCategories request; on the right is a three-column grid of the
 * second-level children of whichever first-level entry is checked. initData loads the tree and
 * selects its first entry. selectCategory is the one place the selection changes: it flips each
 * entry's check flag and refills the grid. Tapping a grid cell passes that cell's id and name as
 * extras to CategoryGoodsActivity.
 */
package com.welvenor.sharemall.ui.category;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.entity.category.GoodsOneCateEntity;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;
import com.welvenor.sharemall.databinding.ActivityMallCategoryBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * The shop's categories: first-level ones on the left, the chosen one's second-level ones in a
 * grid on the right. A second-level category opens its goods in CategoryGoodsActivity.
 */
public class CategoryActivity extends BaseSkinActivity<ActivityMallCategoryBinding> {

    /**
     * Both adapters are kept in fields because the click handlers and selectCategory read and
     * refill them after initView.
     */
    private BaseRecyclerAdapter<GoodsOneCateEntity, BaseViewHolder> oneLevelAdapter;
    private BaseRecyclerAdapter<GoodsTwoCateEntity, BaseViewHolder> twoLevelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mall_category;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_category_title);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // The assignment inside setAdapter stores the adapter before any row can be clicked. The
        // click handler below depends on this, since it reads oneLevelAdapter.
        binding.listView.setAdapter(oneLevelAdapter = new BaseRecyclerAdapter<GoodsOneCateEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_category_one;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    // BR.entity is the layout variable that each row's item is bound to.
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }

                    @Override
                    public void doClick(View v) {
                        // position is the holder's current row, so the tapped entry becomes the
                        // checked one.
                        selectCategory(oneLevelAdapter.getItem(position));
                    }
                };
            }
        });

        // The grid holds only one category's children at a time, so pull-to-refresh and load-more
        // are both turned off.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(twoLevelAdapter = new BaseRecyclerAdapter<GoodsTwoCateEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_category_two;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }

                    @Override
                    public void doClick(View v) {
                        // The two extras below use the keys CategoryGoodsActivity reads: the id
                        // goes on to the goods filter, and the name becomes its title.
                        GoodsTwoCateEntity twoCate = twoLevelAdapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("category_mc_id", twoCate.getMcid());
                        bundle.putString("category_mc_name", twoCate.getName());
                        IntentUtils.startActivity(getContext(), CategoryGoodsActivity.class, bundle);
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        // The loading view is hidden in onComplete on success and in onFail on error, because an
        // Rx stream ends with one or the other, never both.
        showLoading("");
        // An empty argument is passed to listCategories. bindUntilEvent drops the response if the
        // activity is destroyed first.
        ApiClient.create(GoodsApi.class).listCategories("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<GoodsOneCateEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(BaseData<List<GoodsOneCateEntity>> data) {
                        // errcode 0 marks success. Any other code shows the server's errmsg and
                        // leaves both lists as they were.
                        if (data.getErrcode() == 0) {
                            // An empty or missing list also leaves both lists unchanged, so the
                            // first entry is only selected when one exists.
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                oneLevelAdapter.setItems(data.getData());
                                selectCategory(data.getData().get(0));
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
     * Checks the given first-level category alone and shows its second-level ones.
     */
    private void selectCategory(GoodsOneCateEntity oneCate) {
        // Compares by reference, so only the exact object passed in gets checked. For example,
        // with entries A, B and C and B tapped, A and C are set false and B true. The whole list
        // is redrawn because up to two rows change.
        for (GoodsOneCateEntity entity : oneLevelAdapter.getItems()) {
            entity.setCheck(entity == oneCate);
        }
        oneLevelAdapter.notifyDataSetChanged();
        // Replaces the grid's rows with oneCate's second-level list, so oneCate must be non-null.
        twoLevelAdapter.setItems(oneCate.getSecond_category());
    }
}
