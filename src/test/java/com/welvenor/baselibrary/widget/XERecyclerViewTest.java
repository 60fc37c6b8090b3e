/*
 * Gives a BaseRecyclerAdapter with an empty-view layout to an XERecyclerView, then adds and
 * removes rows one change at a time. After each change it checks isEmptyState and getItemCount.
 * The counts show that the empty row counts as one item while no data is held. It drops out as
 * soon as one data row arrives.
 */
package com.welvenor.baselibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** An adapter with an empty row shows it exactly while it holds no rows, through single changes. */
@RunWith(RobolectricTestRunner.class)
public class XERecyclerViewTest {

    @Test
    public void emptyRowGivesWayToRowsAndComesBackWithTheLastRemoval() {
        XERecyclerView list = new XERecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The third constructor argument is the layout used for the empty row.
        BaseRecyclerAdapter<String, BaseViewHolder> adapter = new BaseRecyclerAdapter<String, BaseViewHolder>(
                RuntimeEnvironment.getApplication(), list, R.layout.baselib_include_no_data_view) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.baselib_item_multi_pic;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<String>(binding) {
                };
            }
        };
        list.setAdapter(adapter);
        adapter.setItems(Collections.<String>emptyList());
        assertTrue(adapter.isEmptyState());
        // In the empty state the single item is the empty row.
        assertEquals(1, adapter.getItemCount());

        adapter.addItem(0, "a");
        assertFalse(adapter.isEmptyState());
        // The count is still 1, but that item is now the data row a, not the empty row.
        assertEquals(1, adapter.getItemCount());
        adapter.addItems(1, Arrays.asList("b", "c"));
        assertEquals(3, adapter.getItemCount());

        // Removing from the end, index 2 then 1, keeps each index valid. One row then remains, so
        // the state stays non-empty until index 0 goes and the empty row returns.
        adapter.removeAt(2);
        adapter.removeAt(1);
        assertFalse(adapter.isEmptyState());
        adapter.removeAt(0);
        assertTrue(adapter.isEmptyState());
        assertEquals(1, adapter.getItemCount());
    }
}
