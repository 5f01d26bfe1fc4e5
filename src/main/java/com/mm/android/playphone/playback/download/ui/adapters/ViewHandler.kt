/*
 * Applies AllDownloadTasksAdapter's row messages on the main thread: an added row (already in the
 * records) is inserted, a deleted row is taken out of the records, and a changed row is redrawn with
 * the message's payload (a RecordInfo2 for state and progress, a String for the cover). arg1 holds
 * the row index.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.os.Handler
import android.os.Looper
import android.os.Message

class ViewHandler(private val adapter: AllDownloadTasksAdapter) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        val position = msg.arg1
        when (msg.what) {
            AllDownloadTasksAdapter.MESSAGE_ITEM_ADD -> adapter.notifyItemInserted(position)
            AllDownloadTasksAdapter.MESSAGE_ITEM_DELETE -> {
                if (position < adapter.records.size) {
                    adapter.records.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
            AllDownloadTasksAdapter.MESSAGE_ITEM_CHANGE -> adapter.notifyItemChanged(position, msg.obj)
        }
    }
}
