/*
 * Scroll listener of the record cover list. It keeps whether the list is scrolling, and while the
 * user drags (frozen) it remembers that the list moved, so RecordTimeLineView can refresh the
 * selected record once the list stops.
 */
package com.galtedex.core.ui.timebar

import androidx.recyclerview.widget.RecyclerView

open class ScrollListener : RecyclerView.OnScrollListener() {

    private var scrolling = false
    private var frozen = false
    private var notifyEnabled = true
    private var pendingUpdate = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (frozen && notifyEnabled && (dx != 0 || dy != 0)) {
            pendingUpdate = true
        }
    }

    fun isScrolling(): Boolean = scrolling

    fun setScrollingState(scrolling: Boolean) {
        this.scrolling = scrolling
    }

    fun setFrozen(frozen: Boolean) {
        this.frozen = frozen
        if (!frozen) pendingUpdate = false
    }

    fun setNotifyEnabled(enabled: Boolean) {
        notifyEnabled = enabled
    }

    fun hasPendingUpdate(): Boolean = pendingUpdate
}
