/*
 * Stands in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout, not served).
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
