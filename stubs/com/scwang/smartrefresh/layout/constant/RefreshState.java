/*
 * Stands in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh.layout.constant):
 * what the refresh layout is doing.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
