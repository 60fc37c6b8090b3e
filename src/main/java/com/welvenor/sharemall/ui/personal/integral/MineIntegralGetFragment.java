/*
 * Shows the list of point-earning tasks inside a fragment, loaded with a single request and no
 * paging gestures. initData calls loadData directly. A successful response goes to the overridden
 * showPage, which fills the adapter according to loadState and then updates totalPages and
 * pageIndex. Rows of type 3 hide their divider and type label.
 */
package com.welvenor.sharemall.ui.personal.integral;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.MineIntegralGetBaseBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MineIntegralGetFragment extends BaseXRecyclerFragment<RecyclerBinding2, MineIntegralGetEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Sets a white root background and clears the list's padding, so rows span the fragment's
        // full width.
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView = binding.recyclerView;
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both gestures are off and no loading listener is set, so loadData runs only when called
        // from code.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new BaseRecyclerAdapter<MineIntegralGetEntity, BaseViewHolder>(getContext(), recyclerView) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_integral_get;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                // Holders are recycled, so both branches set visibility; without the else branch,
                // a row bound after a type 3 row would keep its divider and label hidden. The cast
                // needs the item layout to generate MineIntegralGetBaseBinding.
                return new BaseViewHolder<MineIntegralGetEntity>(binding) {
                    @Override
                    public void bind(MineIntegralGetEntity item) {
                        super.bind(item);
                        if (getItem(position).getType() == 3) {
                            ((MineIntegralGetBaseBinding) binding).dividerView.setVisibility(View.GONE);
                            ((MineIntegralGetBaseBinding) binding).typeText.setVisibility(View.GONE);
                        } else {
                            ((MineIntegralGetBaseBinding) binding).dividerView.setVisibility(View.VISIBLE);
                            ((MineIntegralGetBaseBinding) binding).typeText.setVisibility(View.VISIBLE);
                        }
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void loadData() {
        // A single request with the fixed argument "default"; it carries no page number.
        RetrofitApiFactory.createApi(MallApi.class)
                .getIntegralTaskList("default")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<ShareMallPageEntity<MineIntegralGetEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<MineIntegralGetEntity>> data) {
                        // errcode 0 sends the page to showPage; any other code shows errmsg.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    /**
                     * 当序列正常结束时被调用
                     */
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void showPage(PageEntity<MineIntegralGetEntity> page) {
        // Pages arriving before initView creates the adapter only show an error.
        if (adapter == null) {
            showError(getString(R.string.sharemall_initialize_adapter_first));
            return;
        }
        // A null page changes nothing, including totalPages and pageIndex.
        if (page == null) {
            return;
        }
        // loadState 1 appends after the current last row and skips a null or empty list; 0 and
        // every other value replace the whole list with the page's list.
        switch (this.loadState) {
            case 0:
                adapter.setItems(page.getList());
                break;
            case 1:
                if (page.getList() != null && !page.getList().isEmpty()) {
                    adapter.addItems(adapter.getItemCount(), page.getList());
                }
                break;
            default:
                adapter.setItems(page.getList());
                break;
        }
        // pageIndex is set to the row count, not to a page number: after a replace with 8 rows it
        // becomes 8.
        this.totalPages = page.getTotal_pages();
        this.pageIndex = adapter.getItemCount();
    }
}
