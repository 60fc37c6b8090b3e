/*
 * Stands in for SmartRefreshLayout's RefreshHeader interface (com.scwang.smartrefresh.layout,
 * not served): the view shown above the content while pulling and refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh ends; returns how many ms the header stays open to show it. */
    int onFinish(RefreshLayout layout, boolean success);
}
