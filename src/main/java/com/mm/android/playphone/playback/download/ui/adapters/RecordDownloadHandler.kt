/*
 * Redraws one RecordDownloadAdapter item on the main thread: arg1 holds its position and obj the
 * RecordInfo2 the payload bind reads the state and progress from.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.os.Handler
import android.os.Looper
import android.os.Message

class RecordDownloadHandler(private val adapter: RecordDownloadAdapter) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        adapter.notifyItemChanged(msg.arg1, msg.obj)
    }
}
