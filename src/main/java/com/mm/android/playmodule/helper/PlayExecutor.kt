/*
 * Runs a Runnable on the main thread: inline if the caller is already there, otherwise posted to a
 * main-looper Handler and run later.
 */
package com.mm.android.playmodule.helper

import android.os.Handler
import android.os.Looper

object PlayExecutor {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun execute(runnable: Runnable) {
        if (Looper.getMainLooper().isCurrentThread) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }
}
