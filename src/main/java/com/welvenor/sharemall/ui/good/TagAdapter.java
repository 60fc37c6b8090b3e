/*
 * Supplies tag views and item data to a FlowLayout, and tells one listener when the data changes.
 * Subclasses build each view. The selection hooks only log by default, and canSelect returns false
 * unless it is overridden.
 */
package com.welvenor.sharemall.ui.good;

import android.util.Log;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> data;
    private DataChangeListener listener;


    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<Integer>(); // 记录被选中的position


    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T data);

    public int getCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * 当某个view被选中时回调，参数是view在列表中的位置position
     */
    public void onSelected(int position, View view) {
        Log.d("zhy", "onSelected " + position);
    }

    /**
     * 当某个view被反选时回调
     */
    public void onUnselected(int position, View view) {
        Log.d("zhy", "unSelected " + position);
    }

    /**
     * 默认返回false
     */
    public boolean canSelect(int position, T t) {
        return false;
    }

    /**
     * Does nothing until setDataChangeListener is called. A later call to setDataChangeListener
     * replaces the earlier listener.
     */
    public void notifyDataChanged() {
        if (listener != null)
            listener.onDataChanged();
    }

    public void setDataChangeListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }
}
