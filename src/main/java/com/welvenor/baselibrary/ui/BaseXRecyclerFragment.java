/*
 * Base fragment for a paged MyXRecyclerView list. onRefresh and onLoadMore set loadState and call
 * loadData; the subclass then fetches a page and passes it to showPage or showList. updateNoMore
 * ends the refresh or load-more and decides whether the footer says there is no more. loadState
 * picks replace (0) or append (1), and pageIndex ends up as the number of items loaded, which is
 * compared with totalPages to stop paging.
 */
package com.welvenor.baselibrary.ui;

import android.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.widget.MyXRecyclerView;

import java.util.List;

public abstract class BaseXRecyclerFragment<T extends ViewDataBinding, D extends BaseEntity>
        extends BaseFragment<T> implements XRecyclerView.LoadingListener {

    /**
     * The list; subclasses set it in initView.
     */
    protected MyXRecyclerView recyclerView;
    /**
     * 已加载的数据条数
     */
    protected int pageIndex = 0;
    protected int totalPages;
    /**
     * 加载state
     * 0 刷新
     * 1 加载更多
     */
    protected int loadState = -1;
    protected boolean loadMoreEnabled = true;
    /**
     * 适配器
     */
    public BaseRecyclerAdapter<D, BaseViewHolder> adapter;


    @Override
    public void onLoadMore() {
        loadState = 1;
        loadData();
    }

    protected abstract void loadData();

    @Override
    public void updateNoMore() {
        super.updateNoMore();
        if (recyclerView == null) {
            return;
        }
        if (loadState == 0) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }

        // An empty adapter clears the no-more footer; otherwise the footer shows once pageIndex
        // reaches totalPages, for example 20 items against a totalPages of 20.
        if (adapter != null && adapter.getDataCount() <= 0) {
            recyclerView.setNoMore(false);
        } else if (pageIndex >= totalPages && loadMoreEnabled) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadState = 0;
        // Load-more stays off during a refresh, and showPage or showList turn it back on only when
        // the page has data.
        recyclerView.setLoadingMoreEnabled(false);
        loadData();
    }

    public void showPage(PageEntity<D> data) {
        if (adapter == null) {
            showWarning("请先初始化适配器");
            return;
        }
        if (data == null) {
            return;
        }
        // Before any refresh or load-more, loadState is -1, so neither branch runs and only
        // totalPages and pageIndex are updated.
        if (loadState == 0) {
            if (data.getList() != null && !data.getList().isEmpty()) {
                recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
            }
            adapter.setItems(data.getList());
        } else if (loadState == 1) {
            if (data.getList() != null && !data.getList().isEmpty()) {
                adapter.addItems(adapter.getDataCount(), data.getList());
            }
        }
        totalPages = data.getTotal_pages();
        pageIndex = adapter.getDataCount();
    }

    public void showList(List<D> data, int totalPages) {
        if (adapter == null) {
            showWarning("请先初始化适配器");
            return;
        }
        this.totalPages = totalPages;
        pageIndex = adapter.getDataCount();
        if (data == null) {
            return;
        }
        if (loadState == 0) {
            if (!data.isEmpty()) {
                recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
            }
            adapter.setItems(data);
        } else if (loadState == 1) {
            if (!data.isEmpty()) {
                adapter.addItems(adapter.getDataCount(), data);
            }
        }
        pageIndex = adapter.getDataCount();
    }
}
