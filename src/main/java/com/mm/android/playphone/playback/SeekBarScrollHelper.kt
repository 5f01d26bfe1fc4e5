/*
 * Throttles position reports from a dragged seek bar. updateSeconds sends a new second to the
 * listener at once if at least offsetDuration ms have passed since the last report. Otherwise it
 * posts a main-thread runnable that reports the latest value after offsetDuration ms without
 * updates. Every update clears autoSync. onScrollEnd sets autoSync again and drops the pending
 * report, so the runnable then does nothing.
 */
package com.mm.android.playphone.playback

import android.os.Handler
import android.os.Looper
import com.mm.android.mobilecommon.utils.LogUtil
import kotlin.math.abs

class SeekBarScrollHelper(val barListener: SeekBarListener) {
    private val offsetDurations = intArrayOf(200, 400, 600, 800, 1000)
    private var offsetDuration = offsetDurations[0]
    var lastSeconds = -1L
    var lastReportTime = -1L

    var currentSeconds = -1L
        private set
    var autoSync = true
        private set
    private val handler = Handler(Looper.getMainLooper())

    // Reports the latest position once scrolling has paused for offsetDuration
    private val syncRunnable =
        Runnable {
            if (autoSync) {
                return@Runnable
            }
            lastReportTime = System.currentTimeMillis()
            lastSeconds = currentSeconds
            barListener.onTimeChanged(currentSeconds)
        }

    fun updateSeconds(curSeconds: Long?) {
        if (curSeconds == null) {
            return
        }
        autoSync = false
        if (curSeconds == currentSeconds) {
            return
        }
        currentSeconds = curSeconds
        handler.removeCallbacks(syncRunnable)
        // Posting again on each new value keeps a trailing report, so the final position is still
        // delivered when the immediate report below is throttled.
        handler.postDelayed(syncRunnable, offsetDuration.toLong())
        // Throttle: report at most once per offsetDuration
        if (abs(System.currentTimeMillis() - lastReportTime) < offsetDuration || curSeconds == lastSeconds) {
            return
        }
        handler.removeCallbacks(syncRunnable)
        lastReportTime = System.currentTimeMillis()
        lastSeconds = curSeconds
        barListener.onTimeChanged(curSeconds)
    }

    fun adjustOffsetDuration(
        index: Int,
        idDiff: Int
    ) {
        // Example: idDiff 3 picks offsetDurations[2], which is 600 ms. A value of 1 or less uses
        // 200 ms, and 5 or more uses 1000 ms.
        if (idDiff <= 1) {
            offsetDuration = offsetDurations[0]
        } else if (idDiff >= 5) {
            offsetDuration = offsetDurations[4]
        } else {
            offsetDuration = offsetDurations[idDiff - 1]
            LogUtil.d(TAG, "offsetDuration:$offsetDuration")
        }
    }

    fun cancelPendingSync() {
        handler.removeCallbacks(syncRunnable)
    }

    fun release() {
    }

    fun onScrollEnd(curSeconds: Long?) {
        autoSync = true
        cancelPendingSync()
    }

    companion object {
        private const val TAG = "SeekBarScrollHelper"
    }
}
