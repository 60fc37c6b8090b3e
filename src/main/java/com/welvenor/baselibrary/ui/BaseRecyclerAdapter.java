/*
 * Adapter base that keeps its rows in a list and, after a full data-set change that leaves the
 * list empty, shows a single empty row in its place if an empty layout id was given. Subclasses
 * supply the row layout and the row ViewHolder. createHolder inflates a data-binding layout for
 * either kind of row, and bindViewHolder wires clicks and hands the item to the holder. Mutators
 * change the list first and then notify: with no XERecyclerView they call notifyDataSetChanged on
 * the adapter, otherwise the XERecyclerView is told. The showEmpty flag, set by a data observer,
 * decides the item count, the view type and the grid span.
 */
package com.welvenor.baselibrary.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.widget.XERecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 扩展adapter支持以下功能
 * <p>
 * - 提供空视图的支持，{@link #EMPTY} 为空视图的view类型，空视图需要设置空视图布局和点击事件
 * <p>
 * - 数据项增删改后通过XERecyclerView通知刷新
 *
 */

public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter {
    /**
     * 处于 空视图的时候 为view 添加的类型
     */
    private static final int EMPTY = 4661;
    /**
     * 默认空视图布局
     */
    public static final int emptyLayoutRes = R.layout.baselib_include_no_data_view;

    /**
     * The live list that getItems returns, so edits made through it send no notification.
     */
    protected List<T> items;
    private EmptyLayoutEntity emptyEntity;
    public Context context;
    private XERecyclerView recyclerView;
    /**
     * A value of 0 turns the empty row off, because the observer then never sets showEmpty.
     */
    private int emptyLayoutId;

    /**
     * Recomputed only in the observer's onChanged, so item insert and remove notifications leave
     * it as it was.
     */
    private boolean showEmpty;

    protected BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    protected BaseRecyclerAdapter(Context context, XERecyclerView recyclerView) {
        this(context, recyclerView, 0);
    }

    protected BaseRecyclerAdapter(Context context, XERecyclerView recyclerView, int emptyLayoutId) {
        this(context, recyclerView, emptyLayoutId, null);
    }

    protected BaseRecyclerAdapter(Context context, XERecyclerView recyclerView
            , int emptyLayoutId, EmptyLayoutEntity entity) {
        items = new ArrayList<>();
        this.context = context;
        this.recyclerView = recyclerView;
        this.emptyLayoutId = emptyLayoutId;
        this.emptyEntity = entity;
        // Registered in the constructor so that every notifyDataSetChanged, including those from
        // setItems and clearItems, reevaluates the empty state.
        registerDataObserver();
    }

    private void registerDataObserver() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (items.isEmpty() && emptyLayoutId != 0) {
                    showEmpty = true;
                    // With showEmpty now true, getItemCount is 1, so this refreshes just the empty
                    // row.
                    notifyItemRangeChanged(0, getItemCount());
                } else {
                    showEmpty = false;
                }
            }
        });
    }

    /**
     * 操作后通知刷新，如果没有RecyclerView,应该手动调用刷新
     *
     * @return 没有RecyclerView时已调用刷新则返回true
     */
    private boolean notifyWithoutRecycler() {
        if (recyclerView == null) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    private XERecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getDataCount() {
        return items.size();
    }

    public abstract int getItemLayout(int viewType);

    public BaseViewHolder createEmptyHolder(ViewDataBinding binding) {
        return new BaseViewHolder(binding) {


            @Override
            public void doClick(View v) {
                super.doClick(v);
                onEmptyClick();
            }

            private void bindEmptyLayout(EmptyLayoutEntity entity) {
                if (entity == null) return;
                TextView textView = (TextView) getBinding().getRoot().findViewById(R.id.tv_empty);
                if (textView != null) {
                    textView.setText(entity.getTip());
                }
                ImageView iv_empty = (ImageView) getBinding().getRoot().findViewById(R.id.iv_empty);
                // getResourceId is compared with null, so it returns a boxed value, and null keeps
                // the layout's own image.
                if (iv_empty != null && entity.getResourceId() != null) {
                    iv_empty.setImageResource(entity.getResourceId());
                }
            }

            @Override
            public void bind(Object itemEntity) {
                super.bind(itemEntity);
                // In the empty state the item passed in is null, because getItem(0) on an empty
                // list returns null, so the content comes from the adapter's emptyEntity.
                bindEmptyLayout(emptyEntity);
            }
        };
    }

    /**
     * 根据view类型创建空视图或数据项的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {

        // Both branches inflate with attachToRoot false, since RecyclerView adds the row view
        // itself.
        return viewType == EMPTY ?
                createEmptyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , emptyLayoutId, parent, false))
                : createItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , getItemLayout(viewType), parent, false));
    }

    public void addItem(int index, T item) {
        // List.add throws IndexOutOfBoundsException for an index below 0 or above the size, before
        // any notification is sent.
        items.add(index, item);
        if (notifyWithoutRecycler()) return;
        getRecyclerView().notifyItemInserted(Collections.singletonList(item), index);
    }

    public void addItems(int index, List<T> data) {
        items.addAll(index, data);
        if (notifyWithoutRecycler()) return;
        getRecyclerView().notifyItemInserted(data, index);
    }

    public void bindViewHolder(final BaseViewHolder holder, int position) {
        if (holder.itemView != null) {
            // AdapterView throws when setOnClickListener is called on it, so such roots get no row
            // listener.
            if (!(holder.itemView instanceof AdapterView)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.doClick(v);
                    }
                });
            }
        }
        // Set before bind because bind writes the position into the binding.
        holder.position = position;
        holder.bind(getItem(position));
    }

    public void removeItem(T item) {
        int index = 0;
        while (index < items.size()) {
            if (items.get(index).equals(item)) {
                removeAt(index);
                // Steps back so the element that shifted into this slot is checked too; for
                // example, removing a from [a, a, b] deletes index 0 twice.
                index--;
            }
            index++;
        }
    }

    public void setItems(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public abstract VH createItemHolder(ViewDataBinding binding);

    public T getItem(int position) {
        // A position at or past the end gives null, which is what the empty row receives; a
        // negative position still reaches items.get and throws.
        return position < items.size()
                ? items.get(position) : null;
    }

    public void replaceItem(int index, T newItem) {
        // replaceAll swaps every element equal to the one at index, not only that slot: with [a,
        // b, a], replaceItem(0, c) gives [c, b, c]. Both paths end in notifyDataSetChanged.
        Collections.replaceAll(items, getItem(index), newItem);
        if (notifyWithoutRecycler()) return;
        notifyDataSetChanged();
    }

    public boolean isEmptyState() {
        return showEmpty;
    }

    /**
     * 空视图点击回调
     */
    public void onEmptyClick() {

    }

    public void removeAt(int index) {
        // Rejects negative indexes and any index past the list; in the empty state getItemCount is
        // 1, so items.size is the bound that applies there.
        if (index <= -1 || index >= getItemCount() || index >= items.size()) {
            return;
        }
        T old = items.remove(index);
        // A null element is still removed from the list but sends no notification.
        if (old != null) {
            if (notifyWithoutRecycler()) return;
            getRecyclerView().notifyItemRemoved(items, index);
        }
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void notifyItemChangedAt(int position) {
        if (notifyWithoutRecycler()) return;
        getRecyclerView().notifyItemChanged(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return isEmptyState() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Outside the empty state the superclass returns 0, so getItemLayout receives 0 unless a
        // subclass overrides this method.
        return isEmptyState() ? EMPTY : super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // For an XERecyclerView nothing runs here, not even the superclass call, so the span
        // lookup below applies only to other RecyclerViews.
        if (recyclerView instanceof XERecyclerView) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The empty row takes the whole row width: with 3 spans it returns 3, while
                    // each data row takes 1.
                    return isEmptyState() ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
