package com.welvenor.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * An XRecyclerView that its adapter tells about single changes. An adapter with an empty row
 * (BaseRecyclerAdapter) switches between that row and the data only on a full change, so the
 * first rows into an empty list and the removal of the last row refresh the whole list. The rows
 * after an insert or removal are bound again, since their holders keep the position they were
 * bound with.
 */
public class XERecyclerView extends XRecyclerView {

    private Adapter adapter;

    public XERecyclerView(Context context) {
        super(context);
    }

    public XERecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * The given rows were inserted at position.
     */
    public <T> void notifyItemInserted(List<T> inserted, int position) {
        if (adapter == null) {
            return;
        }
        // No more rows than the inserted ones: the list was empty, and perhaps showed its empty row.
        if (adapter.getItemCount() <= inserted.size()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(position, inserted.size());
            // The rows below moved down: their holders are bound again with their new positions.
            int below = position + inserted.size();
            adapter.notifyItemRangeChanged(below, adapter.getItemCount() - below);
        }
    }

    /**
     * One row was removed at position; remaining holds the rows left.
     */
    public <T> void notifyItemRemoved(List<T> remaining, int position) {
        if (adapter == null) {
            return;
        }
        if (remaining.isEmpty()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRemoved(position);
            // The rows below moved up: their holders are bound again with their new positions.
            adapter.notifyItemRangeChanged(position, remaining.size() - position);
        }
    }

    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Scrolls back to the top and refreshes, so the refresh header is in view.
     */
    public void startRefresh() {
        scrollToPosition(0);
        refresh();
    }
}
