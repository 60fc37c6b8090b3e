/*
 * Stands in for XRecyclerView's ArrowRefreshHeader (com.jcodecraeer.xrecyclerview, not served):
 * the pull-to-refresh header at the top of the list.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Its visible height follows the pull; past its full height it offers to refresh on release.
 * While refreshing it stays open with a spinner, and on completion it shows "done" and closes.
 */
class ArrowRefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView status;
    private final TextView lastTime;
    private final int contentHeight;
    private int state = STATE_NORMAL;
    private ValueAnimator animator;

    ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setMinimumHeight(dp(60));
        arrow = new TextView(context);
        // An arrow character in a TextView stands in for the library's arrow image; it rotates to
        // point up when a release would refresh.
        arrow.setText("↓");
        arrow.setTextSize(20);
        arrow.setTextColor(Color.GRAY);
        // This is a plain platform ProgressBar, where the library's header shows an
        // AVLoadingIndicatorView spinner in the chosen progress style.
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        status = new TextView(context);
        status.setTextColor(Color.GRAY);
        lastTime = new TextView(context);
        lastTime.setTextColor(Color.GRAY);
        lastTime.setTextSize(12);
        lastTime.setVisibility(GONE);
        texts.addView(status);
        texts.addView(lastTime);
        content.addView(arrow);
        content.addView(progress, new LayoutParams(dp(20), dp(20)));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(16);
        content.addView(texts, textParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = content.getMeasuredHeight();
        setState(STATE_NORMAL);
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        if (newState == STATE_REFRESHING) {
            arrow.setVisibility(GONE);
            progress.setVisibility(VISIBLE);
            // The status texts are fixed Chinese strings here, whereas the library's header reads
            // them from its string resources.
            status.setText("正在刷新...");
            smoothScrollTo(contentHeight);
        } else if (newState == STATE_DONE) {
            arrow.setVisibility(GONE);
            progress.setVisibility(GONE);
            status.setText("刷新完成");
        } else {
            arrow.setVisibility(VISIBLE);
            progress.setVisibility(GONE);
            arrow.animate().rotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            status.setText(newState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        }
        state = newState;
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows a pull of delta pixels (negative when pushed back up). */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** On release: returns true when the pull went far enough to start a refresh. */
    boolean releaseAction() {
        boolean startRefresh = false;
        if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
        return startRefresh;
    }

    void refreshComplete() {
        // This shows the clock time of this header's last completion and keeps it nowhere, while
        // the library's header stores that time in SharedPreferences and shows how long ago it
        // was.
        lastTime.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        lastTime.setVisibility(VISIBLE);
        setState(STATE_DONE);
        postDelayed(() -> {
            smoothScrollTo(0);
            setState(STATE_NORMAL);
        }, 200);
    }

    private void smoothScrollTo(int height) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
