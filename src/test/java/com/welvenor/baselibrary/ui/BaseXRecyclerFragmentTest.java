/*
 * Drives a small BaseXRecyclerFragment subclass through a refresh, a load-more and a second
 * refresh, feeding it pages from a queue. After each step it checks the adapter's row count and
 * the fragment's pageIndex and totalPages. The fragment is attached to a Robolectric
 * FragmentActivity with commitNow, so its view and adapter exist before the first load. Each load
 * takes the head of the queue, so pages must be queued in the order the calls use them.
 */
package com.welvenor.baselibrary.ui;

import static org.junit.Assert.assertEquals;

import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.databinding.AbstractFragmentXrecyclerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A refresh replaces the rows, a load-more appends them, and the counters follow the rows held. */
@RunWith(RobolectricTestRunner.class)
public class BaseXRecyclerFragmentTest {

    public static class Row extends BaseEntity {
    }

    /** Answers each load with the next queued page. */
    public static class RowsFragment extends BaseXRecyclerFragment<AbstractFragmentXrecyclerBinding, Row> {
        /**
         * Pages are served in insertion order. loadData removes index 0, so the test queues
         * exactly one page for each load it makes.
         */
        final List<PageEntity<Row>> pages = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.baselib_fragment_xrecyclerview;
        }

        @Override
        protected void initView() {
            recyclerView = binding.dataList;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The fragment becomes the list's loading listener, so the list's refresh and
            // load-more reach this fragment's onRefresh and onLoadMore.
            recyclerView.setLoadingListener(this);
            // Assigning adapter inline makes the base class and the test's getDataCount reads use
            // this same instance.
            recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<Row, BaseViewHolder>(getContext(), recyclerView) {
                @Override
                public int getItemLayout(int viewType) {
                    return R.layout.baselib_item_multi_pic;
                }

                @Override
                public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                    return new BaseViewHolder<Row>(binding) {
                    };
                }
            });
        }

        @Override
        protected void loadData() {
            // This is the same call for a refresh and a load-more. The assertions show that the
            // rows are replaced after onRefresh and appended after onLoadMore, so that choice is
            // not made here.
            showPage(pages.remove(0));
            updateNoMore();
        }
    }

    private static PageEntity<Row> page(int rows, int totalPages) {
        PageEntity<Row> page = new PageEntity<>();
        // Arrays.asList over an array of nulls fixes the size, and the ArrayList wrapper makes it
        // mutable. The loop then puts a new Row in each slot.
        page.setList(new ArrayList<>(Arrays.asList(new Row[rows])));
        for (int i = 0; i < rows; i++) {
            page.getList().set(i, new Row());
        }
        page.setTotal_pages(totalPages);
        return page;
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndCountersFollowTheRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RowsFragment fragment = new RowsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "rows").commitNow();
        // Trace: the refresh takes 10 rows with 2 pages. The load-more appends 3, giving 10+3=13.
        // The second refresh takes the 4-row, 1-page entry and drops all 13.
        fragment.pages.addAll(Arrays.asList(page(10, 2), page(3, 2), page(4, 1)));

        fragment.onRefresh();
        assertEquals(10, fragment.adapter.getDataCount());
        // pageIndex follows the rows held, not a page number: 10 here, 13 after the load-more.
        assertEquals(10, fragment.pageIndex);
        assertEquals(2, fragment.totalPages);

        fragment.onLoadMore();
        assertEquals(13, fragment.adapter.getDataCount());
        assertEquals(13, fragment.pageIndex);

        fragment.onRefresh();
        assertEquals(4, fragment.adapter.getDataCount());
        assertEquals(4, fragment.pageIndex);
        assertEquals(1, fragment.totalPages);
    }
}
