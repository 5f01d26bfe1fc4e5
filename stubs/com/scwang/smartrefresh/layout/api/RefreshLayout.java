/*
 * Stands in for SmartRefreshLayout 1.x's RefreshLayout interface
 * (com.scwang.smartrefresh.layout.api): the calls the listeners and the screens make on the
 * refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub declares only these calls; the library's RefreshLayout has many more, such as
 * setRefreshHeader and finishLoadMoreWithNoMoreData.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setReboundInterpolator(Interpolator interpolator);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    boolean autoRefresh();

    boolean autoRefreshAnimationOnly();

    RefreshState getState();
}
