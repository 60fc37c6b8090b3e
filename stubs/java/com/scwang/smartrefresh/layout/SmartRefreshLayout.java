/*
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): pull-to-refresh
 * around one content view.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling down while the content is at its top slides the content down (by the drag rate of the
 * finger's travel) and reveals the header above it. Released past the header's height, the layout
 * holds the header open and calls the refresh listener; finishRefresh closes it again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private float dragRate = 0.5f;
    private int reboundDuration = 300;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    /**
     * This stub only sets the view's own nested-scrolling flag and handles no nested scroll,
     * unlike SmartRefreshLayout, which acts as a nested-scrolling parent and child.
     */
    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float rate) {
        if (state != RefreshState.None) {
            return false;
        }
        postDelayed(() -> {
            if (state != RefreshState.None) {
                return;
            }
            setState(RefreshState.PullDownToRefresh);
            animateTo((int) (headerHeight() * Math.max(1f, rate)), duration, this::startRefreshing);
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        int delay = header != null ? header.onFinish(this, true) : 0;
        state = RefreshState.RefreshFinish;
        postDelayed(() -> animateTo(0, reboundDuration, () -> setState(RefreshState.None)), delay);
        return this;
    }

    private void startRefreshing() {
        animateTo(headerHeight(), reboundDuration, null);
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    private void animateTo(int target, int duration, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        end.run();
                    }
                }
            });
        }
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || state == RefreshState.Refreshing || state == RefreshState.RefreshFinish) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (ev.getY() - downY > touchSlop && atTop) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // Touches that no child takes come here from their start; a downward move at the top
            // starts the pull as in onInterceptTouchEvent.
            if (header == null || state != RefreshState.None) {
                return false;
            }
            onInterceptTouchEvent(event);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull follows the finger linearly, at the drag rate, up to a hard cap of
                // three header heights, whereas SmartRefreshLayout damps the pull once it passes
                // the header height.
                int pulled = (int) Math.max(0, (event.getY() - downY) * dragRate);
                moveTo(Math.min(pulled, headerHeight() * 3));
                setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefreshing();
                } else {
                    animateTo(0, reboundDuration, () -> setState(RefreshState.None));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header != null && child == header.getView()) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = header != null && child == header.getView() ? offset - child.getMeasuredHeight() : offset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
