package com.welvenor.sharemall.ui.base;

import android.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.widget.MyXRecyclerView;

import java.util.List;

/**
 * Base of the screens with a paged list, the activity twin of BaseXRecyclerFragment: subclasses
 * set recyclerView and adapter in initView, load in loadData and hand each page to showPage or
 * showList, which keep pageIndex (rows held) and totalPages current.
 */
public abstract class BaseSkinXRecyclerActivity<T extends ViewDataBinding, D>
        extends BaseSkinActivity<T> implements XRecyclerView.LoadingListener {

    protected MyXRecyclerView recyclerView;
    public BaseRecyclerAdapter<D, BaseViewHolder> adapter;
    /** Rows held so far; the next page number comes from it. */
    protected int pageIndex = 0;
    protected int totalPages;
    /** 0 while refreshing, 1 while loading more. */
    protected int loadState = -1;
    protected boolean loadMoreEnabled = true;

    protected abstract void loadData();

    /** The first page comes through the list's refresh, as a pull down would load it. */
    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while refreshing; a first page with rows turns it back on.
        pageIndex = 0;
        loadState = 0;
        recyclerView.setLoadingMoreEnabled(false);
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadState = 1;
        loadData();
    }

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
        // An empty list shows no "no more" footer under its empty row.
        if (adapter != null && adapter.getDataCount() <= 0) {
            recyclerView.setNoMore(false);
        } else if (pageIndex >= totalPages && loadMoreEnabled) {
            recyclerView.setNoMore(true);
        }
    }

    public void showPage(PageEntity<D> data) {
        if (data == null) {
            return;
        }
        showList(data.getList(), data.getTotal_pages());
    }

    /**
     * A refresh replaces the rows, a load-more appends them; a null list changes no rows.
     */
    public void showList(List<D> data, int totalPages) {
        if (adapter == null) {
            showToast("请先初始化适配器");
            return;
        }
        this.totalPages = totalPages;
        if (data != null) {
            if (loadState == 0) {
                if (!data.isEmpty()) {
                    recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
                }
                adapter.setItems(data);
            } else if (loadState == 1 && !data.isEmpty()) {
                adapter.addItems(adapter.getDataCount(), data);
            }
        }
        pageIndex = adapter.getDataCount();
    }
}
