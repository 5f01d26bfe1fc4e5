/*
 * Runs one delayed timeout per play window on the main thread and, when a timeout fires and the
 * callback confirms it, shows a tip dialog. startTiming arms or rearms the task for a window
 * index, stopTiming cancels it, and clearAll cancels every task and dismisses the dialog. A fired
 * task goes through dispatchTimeout, which asks TrackerCallback.isTimeout before anything visible
 * happens.
 */
package com.ralrevel.play.view

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import logging.AppLogger as AppLog

class PlayTimeTracker(
    private val fragmentManager: FragmentManager
) {

    interface TrackerCallback {
        fun isTimeout(winIndex: Int): Boolean
        fun onContinue()
        fun onStop()
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One pending task per window index, so a restart or stop removes exactly the Runnable that
     * was posted.
     */
    private val pendingTasks = mutableMapOf<Int, Runnable>()

    private var callback: TrackerCallback? = null
    private var tipDialog: PlayTooLongTipDialog? = null

    fun setCallback(callback: TrackerCallback?) {
        this.callback = callback
    }

    @Synchronized
    fun startTiming(winIndex: Int, playStatus: Int) {
        AppLog.d("SMBPlayTimeTracker", "add $winIndex >> $playStatus")
        val task = TimeoutTask(winIndex)
        // put returns the task it replaced, so restarting a window cancels the old countdown
        // instead of leaving two running.
        pendingTasks.put(winIndex, task)?.let { old ->
            handler.removeCallbacks(old)
        }

        // 29 minutes
        val timeoutMs = 29 * 60 * 1000L
        // 29 * 60 * 1000 = 1,740,000 ms before TimeoutTask runs; playStatus is only logged.
        handler.postDelayed(task, timeoutMs)
    }

    @Synchronized
    fun stopTiming(winIndex: Int, playStatus: Int) {
        AppLog.d("SMBPlayTimeTracker", "remove $winIndex >> $playStatus")
        pendingTasks.remove(winIndex)?.let { task ->
            handler.removeCallbacks(task)
        }
    }

    @Synchronized
    fun clearAll() {
        tipDialog?.dismiss()
        tipDialog = null
        pendingTasks.clear()
        handler.removeCallbacksAndMessages(null)
    }

    private fun dispatchTimeout(winIndex: Int) {
        AppLog.d("SMBPlayTimeTracker", "timeout $winIndex")
        val cb = callback ?: return
        if (cb.isTimeout(winIndex)) {
            // Clearing first cancels every other window's countdown and any earlier dialog, so the
            // tracker holds one tip dialog at a time.
            clearAll()
            val dialog = PlayTooLongTipDialog()
            dialog.setListener(cb)
            tipDialog = dialog
            dialog.show(fragmentManager.beginTransaction(), "PlayTooLongDialog")
        }
    }

    inner class TimeoutTask(private val windowId: Int) : Runnable {
        override fun run() {
            dispatchTimeout(windowId)
        }
    }

    companion object
}
