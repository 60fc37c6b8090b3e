/*
 * Stands in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout,
 * not served): what the refresh listener and the caller's setup see of the layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Content movement per finger movement while pulling (0.25: the content moves a quarter). */
    RefreshLayout setDragRate(float rate);

    /** Duration in ms of the header sliding open or shut. */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Opens the header and refreshes as if pulled, after delayed ms, taking duration ms. */
    boolean autoRefresh(int delayed, int duration, float dragRate);

    /** Ends a refresh: the header shows its finish state, then slides shut. */
    RefreshLayout finishRefresh();
}
