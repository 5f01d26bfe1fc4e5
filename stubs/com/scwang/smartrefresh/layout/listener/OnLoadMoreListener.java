/*
 * Stands in for SmartRefreshLayout 1.x's OnLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener): told when a pull up, or reaching the end of the
 * content with auto load-more on, starts loading more.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
