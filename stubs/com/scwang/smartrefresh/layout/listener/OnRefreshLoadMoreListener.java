/*
 * Stands in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener): one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
