/*
 * Stands in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served): a RecyclerView with
 * pull-to-refresh, load-more, header views, a footer and an empty view.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter set here is wrapped: position 0 is the refresh header, then the header views, then
 * the adapter's items, then the footer. Pulling down at the top opens the refresh header, and a
 * release past its height calls LoadingListener.onRefresh; refresh() does the same from code. When
 * a scroll stops at the end of a list longer than the screen, the footer shows loading and
 * LoadingListener.onLoadMore is called, unless loading more is off, a load is running or there is
 * no more. The default footer shows these states itself; a caller's own footer hears them through
 * its CustomFooterViewCallBack. Inside a CoordinatorLayout, pulling to refresh works only while
 * the AppBarLayout is fully expanded.
 */
public class XRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 3;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter defaultFootView;
    private final FrameLayout footContainer;
    private final List<View> headerViews = new ArrayList<>();
    private final AdapterDataObserver dataObserver = new DataObserver();
    private View footView;
    private CustomFooterViewCallBack footerCallBack;
    private WrapAdapter wrapAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float lastY = -1;
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        defaultFootView = new LoadingMoreFooter(context);
        footContainer = new FrameLayout(context);
        footContainer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFootView(defaultFootView, null);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Off, the footer is hidden and scrolling to the end loads nothing. */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        footContainer.setVisibility(enabled ? VISIBLE : GONE);
        if (!enabled && footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    /** The header and footer spinners are always the platform's; the style is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The header and footer spinners are always the platform's; the style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public View getDefaultFootView() {
        return defaultFootView;
    }

    /** Puts a footer of the caller's own under the list; the callback hears the load states. */
    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        footContainer.removeAllViews();
        footContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footView = view;
        footerCallBack = callBack;
    }

    /** Shown instead of the list while the adapter has no items. */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /** Opens the refresh header and calls onRefresh, when pulling to refresh is on. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(LoadingMoreFooter.STATE_COMPLETE);
        } else if (footerCallBack != null) {
            footerCallBack.onLoadMoreComplete(footView);
        }
    }

    /** With no more, the footer says so and scrolling to the end loads nothing. */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (footView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) footView).setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        } else if (footerCallBack != null) {
            footerCallBack.onSetNoMore(footView, noMore);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.spanWholeRows(layout);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
        updateEmptyView();
    }

    private int headerOffset() {
        return 1 + headerViews.size();
    }

    private void updateEmptyView() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        boolean empty = wrapAdapter.inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || wrapAdapter == null || refreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        int total = wrapAdapter.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisible >= total - 2 && total > layoutManager.getChildCount()) {
            isLoadingData = true;
            if (footView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) footView).setState(LoadingMoreFooter.STATE_LOADING);
            } else if (footerCallBack != null) {
                footerCallBack.onLoadingMore(footView);
            }
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        boolean canPull = pullRefreshEnabled && refreshHeader.getParent() != null
                && appBarState == AppBarStateChangeListener.State.EXPANDED;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPull) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPull && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CoordinatorLayout)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        CoordinatorLayout coordinator = (CoordinatorLayout) parent;
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof AppBarLayout) {
                ((AppBarLayout) coordinator.getChildAt(i)).addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        appBarState = state;
                    }
                });
                return;
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Passes the inner adapter's changes on, shifted past the headers. */
    private class DataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + headerOffset(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + headerOffset(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + headerOffset(), toPosition + headerOffset());
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        /** The inner position of a wrapped position, or -1 for the header and footer rows. */
        private int innerPosition(int position) {
            int adjusted = position - headerOffset();
            return adjusted >= 0 && adjusted < inner.getItemCount() ? adjusted : -1;
        }

        @Override
        public int getItemCount() {
            return headerOffset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerOffset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int adjusted = innerPosition(position);
            return adjusted >= 0 ? inner.getItemViewType(adjusted) : TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjusted = innerPosition(position);
            return adjusted >= 0 ? inner.getItemId(adjusted) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footContainer);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER_BASE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new SimpleViewHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjusted = innerPosition(position);
            if (adjusted >= 0) {
                inner.onBindViewHolder(holder, adjusted);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int adjusted = innerPosition(position);
            if (adjusted >= 0) {
                inner.onBindViewHolder(holder, adjusted, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            spanWholeRows(recyclerView.getLayoutManager());
            inner.onAttachedToRecyclerView(recyclerView);
        }

        /** In a grid the refresh header, the header views and the footer take whole rows. */
        void spanWholeRows(LayoutManager manager) {
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int adjusted = innerPosition(position);
                        return adjusted < 0 ? grid.getSpanCount() : original.getSpanSize(adjusted);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return holder instanceof SimpleViewHolder || inner.onFailedToRecycleView(holder);
        }
    }
}
