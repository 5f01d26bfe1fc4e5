/*
 * Pull-to-refresh container of the home list. A pull (or showLoadingView) tells the
 * RefreshListener to reload; the loads run on their own coroutines, so the spinner is taken down
 * once the listener has been told. The home list loads in one page, so it turns loading more off.
 */
package com.ralrevel.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class LoadRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    interface RefreshListener {
        fun onRefresh()

        fun onLoadMore()
    }

    private var refreshListener: RefreshListener? = null
    private var loadMoreEnable = true

    fun setRefreshLayoutListener(listener: RefreshListener?) {
        refreshListener = listener
        setOnRefreshListener { notifyRefresh() }
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    /** Shows the refresh spinner and starts a reload, as a pull by the user would. */
    fun showLoadingView() {
        isRefreshing = true
        notifyRefresh()
    }

    private fun notifyRefresh() {
        refreshListener?.onRefresh()
        post { isRefreshing = false }
    }
}
