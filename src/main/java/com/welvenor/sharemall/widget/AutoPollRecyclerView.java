package com.welvenor.sharemall.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that, once started, scrolls on by one row every few seconds until it leaves the window.
 * It needs a LinearLayoutManager.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL_MS = 3000;

    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        running = true;
        postDelayed(pollTask, INTERVAL_MS);
    }

    private void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer but remembers that polling was on, so a reattached list resumes.
        removeCallbacks(pollTask);
        super.onDetachedFromWindow();
    }
}
