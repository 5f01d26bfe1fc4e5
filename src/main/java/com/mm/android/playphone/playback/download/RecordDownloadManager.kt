/*
 * Holds the record download tasks of the app, keyed by task index; one instance, built by
 * RecordDownloadManagerFactory on first use. getDownloadTasks hands out a snapshot of the tasks it
 * holds (the local-files page merges them with the videos on disk).
 */
package com.mm.android.playphone.playback.download

import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import java.util.concurrent.ConcurrentHashMap

class RecordDownloadManager {

    private val tasks = ConcurrentHashMap<Int, RecordDownloadInfo>()

    fun getDownloadTasks(): List<RecordDownloadInfo> = tasks.values.toList()

    companion object {
        private val holder: RecordDownloadManager by lazy(RecordDownloadManagerFactory)

        val instance: RecordDownloadManager
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): RecordDownloadManager = holder
    }
}
