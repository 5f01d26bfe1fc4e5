/*
 * Wires RecordTimeLineView to its DateSeekBar and record list. A seek-bar listener forwards
 * progress, seek, scale and touch events to onRecordTimeLineListener, and a RecyclerView scroll
 * listener tracks scrolling state and freezes itself while the user drags. The same functions
 * build the grid and horizontal layout managers, apply the two seek-bar colour schemes and
 * schedule list scrolls. The scroll listener's frozen flag is cleared in two cases: when the seek
 * bar is touched, and when a list scroll stops with a pending update.
 */
package com.galtedex.core.ui.timebar

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.utils.lazyNone

internal fun RecordTimeLineView.lazySeekBarChangedDispatcher(): DateSeekBar.OnSeekBarScrollListener {
    // The lazy delegate is local to this call, so every call builds and returns a new listener
    // object.
    val seekBarChangedDispatcher by lazyNone {
        object : DateSeekBar.OnSeekBarScrollListener() {
            override fun onProgressChanged(seekBar: DateSeekBar, xPosition: Float, yPosition: Float, curSeconds: Long) {
                super.onProgressChanged(seekBar, xPosition, yPosition, curSeconds)
                // Copies the bar's progress into the view before notifying the listener, so both
                // report the same value.
                setProgress(seekBar.progress)
                onRecordTimeLineListener?.onProgressChanged(seekBar.progress, curSeconds)
            }

            override fun onSeekFinished(seekBar: DateSeekBar, curPos: Float, curSeconds: Long, winIndex: Int) {
                super.onSeekFinished(seekBar, curPos, curSeconds, winIndex)
                // Checks the finish position first, then reports that scrolling has ended, and
                // only then seeks using curPos truncated to Long together with curSeconds.
                checkSeekFinishedPosition(curSeconds)
                onRecordTimeLineListener?.onScrollingChanged(false)
                seekToTime(curPos.toLong(), curSeconds)
            }

            override fun onScaleChanged(seekBar: DateSeekBar, curScale: Float) {
                super.onScaleChanged(seekBar, curScale)
                onRecordTimeLineListener?.onScaleChanged(curScale)
            }

            override fun onStartTrackingTouch(seekBar: DateSeekBar, xPosition: Float, yPosition: Float) {
                super.onStartTrackingTouch(seekBar, xPosition, yPosition)
                // Touching the seek bar unfreezes the list's scroll listener and reports that
                // scrolling has started.
                scrollListener?.setFrozen(false)
                onRecordTimeLineListener?.onScrollingChanged(true)
            }
        }
    }
    return seekBarChangedDispatcher
}

internal fun RecordTimeLineView.createScrollListener(): ScrollListener =
    object : ScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // IDLE ends scrolling; DRAGGING freezes the listener and marks scrolling; any other
            // state, such as settling, marks scrolling without freezing.
            val stopped = newState == RecyclerView.SCROLL_STATE_IDLE
            if (stopped) {
                setScrollingState(false)
            } else {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    setFrozen(true)
                }
                setScrollingState(true)
            }
            onRecordTimeLineListener?.onScrollingChanged(isScrolling())
            // The state is reported first. Only after the list stops with hasPendingUpdate true
            // does the listener unfreeze and refresh the selected record.
            if (stopped && hasPendingUpdate()) {
                setFrozen(false)
                refreshSelectedRecord()
            }
        }
    }

internal fun RecordTimeLineView.lazyGridLayoutManager(): RecyclerView.LayoutManager {
    val gridLayoutManager by lazyNone {
        // A three-column vertical grid whose span sizes come from a GridSpanSizeLookup bound to
        // this view; as with the dispatcher, each call creates a new manager.
        GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            .apply {
                spanSizeLookup = GridSpanSizeLookup(this@lazyGridLayoutManager)
            }
    }
    return gridLayoutManager
}

internal fun RecordTimeLineView.lazyLinearLayoutManager(): RecyclerView.LayoutManager {
    // A horizontal, non-reversed CenterLayoutManager, also created anew on each call.
    val linearLayoutManager by lazyNone { CenterLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    return linearLayoutManager
}

internal fun DateSeekBar.applyHorizontalBarStyle() {
    // 0: horizontal
    setOrientation(0)
    setDateTextColor(ContextCompat.getColor(context, ColorIds.color_common_acs_title_bg))
    // A fill colour of 0 is fully transparent in ARGB, so the horizontal bar draws no background
    // fill.
    setFillBgColor(0)
    setScaleTextColor(ContextCompat.getColor(context, ColorIds.color_common_all_tabbar_text_n))
    setThumbColor(ContextCompat.getColor(context, ColorIds.color_common_acs_title_bg))
}

internal fun DateSeekBar.applyVerticalBarStyle() {
    // 1: vertical
    setOrientation(1)
    setDateTextColor(Color.WHITE)
    setFillBgColor(ContextCompat.getColor(context, ColorIds.neutral_bg_14_normal))
    setScaleTextColor(Color.WHITE)
    setThumbColor(ContextCompat.getColor(context, ColorIds.color_common_default_main_bg))
}

internal fun RecyclerView.postScrollTo(position: Int, smooth: Boolean) {
    // Posting defers the scroll until the view's message queue runs it, after the current call has
    // returned.
    post {
        if (smooth) {
            smoothScrollToPosition(position)
        } else {
            scrollToPosition(position)
        }
    }
}
