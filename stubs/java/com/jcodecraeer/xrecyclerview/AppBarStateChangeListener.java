/*
 * Stands in for XRecyclerView's AppBarStateChangeListener (com.jcodecraeer.xrecyclerview, not
 * served): reports when an AppBarLayout becomes expanded, collapsed or in between.
 */
package com.jcodecraeer.xrecyclerview;

import android.support.design.widget.AppBarLayout;

/** Turns offset changes into state changes; the listener hears each new state once. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
