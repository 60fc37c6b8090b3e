/*
 * Stores a CountdownView's remaining time in a MillisecondHolder once per second, and restarts the
 * countdown when the view is attached to a window again, minus the time it spent detached. One
 * shared instance, reached through getInstance, keeps one attach listener per view, so binding a
 * view again replaces its old listener instead of adding another.
 */
package com.welvenor.sharemall.widget.countdown;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import cn.iwgang.countdownview.CountdownView;

public class CountdownBinder {

    /**
     * Weak keys let a view that nothing else references drop out of the map together with its
     * listener.
     */
    private final Map<CountdownView, View.OnAttachStateChangeListener> attachListeners = new WeakHashMap<>();

    public static CountdownBinder getInstance() {
        return CountdownBinder.SingletonHolder.INSTANCE;
    }

    /**
     * 绑定倒计时
     */
    public void bind(final CountdownView countdownView, final MillisecondHolder holder) {
        countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView countdownView, long remainTime) {
                if (holder != null) {
                    holder.setMillisecond(remainTime);
                }
            }
        });
        // A view bound again, such as a reused list cell, loses the listener from its earlier
        // bind, so only the newest holder restarts it.
        View.OnAttachStateChangeListener previous = attachListeners.remove(countdownView);
        if (previous != null) {
            countdownView.removeOnAttachStateChangeListener(previous);
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {

            private long detachTime;

            @Override
            public void onViewAttachedToWindow(View view) {
                // Example: the holder stored 60000 ms and the view was detached for 5000 ms, so
                // start receives 55000.
                if (holder != null) {
                    ((CountdownView) view).start(holder.getMillisecond() - (System.currentTimeMillis() - detachTime));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                detachTime = System.currentTimeMillis();
            }
        };
        attachListeners.put(countdownView, listener);
        countdownView.addOnAttachStateChangeListener(listener);
    }

    private static class SingletonHolder {
        private static final CountdownBinder INSTANCE = new CountdownBinder();
    }

}
