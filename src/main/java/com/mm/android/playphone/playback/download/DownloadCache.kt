/*
 * Keeps download task records in an in-memory map keyed by task index, backed by DownloadInfoDao,
 * and tells observers about changes. Reads check the map first and fall back to the database;
 * writes go to the database and also update the map. Changes travel on two streams: infoFlow
 * broadcasts per-task snapshots, often partial objects holding only index, state and progress,
 * while notifyFlow carries a bare signal after inserts, removals and state changes.
 * updateTaskState accepts a task only after insert, findTask or loadTasks has cached it.
 */
package com.mm.android.playphone.playback.download

import androidx.annotation.WorkerThread
import session.AppManager2
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import com.mm.android.playphone.playback.download.persistent.DownloadInfoDao
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DownloadCache private constructor() {
    private val downloadInfoDao: DownloadInfoDao = DownloadInfoDao.instance
    /**
     * Several worker threads read and write this map without a common lock; only findTask and
     * loadTasks are synchronized.
     */
    private val downloadInfoMap: ConcurrentHashMap<Int, RecordDownloadInfo> =
        ConcurrentHashMap<Int, RecordDownloadInfo>()
    /**
     * A default shared flow has no replay or buffer, so emit suspends until current collectors
     * take the value, and snapshots sent with no collector are lost.
     */
    private val mutableInfoFlow: MutableSharedFlow<RecordDownloadInfo> =
        MutableSharedFlow()
    val notifyFlow: Flow<Unit>
    val infoFlow: SharedFlow<RecordDownloadInfo> = mutableInfoFlow.asSharedFlow()

    private val notifyChannel: Channel<Unit>

    // The stored task states are prepared only on the first load
    @Volatile
    private var pendingReload: Boolean = true

    init {
        // A zero-capacity channel with DROP_OLDEST acts as conflated: send never suspends, and
        // signals not yet collected merge into one.
        notifyChannel = (Channel<Unit>(0, BufferOverflow.DROP_OLDEST))
        // receiveAsFlow hands each signal to a single collector, so several collectors split the
        // signals between them instead of each seeing all of them.
        notifyFlow = notifyChannel.receiveAsFlow()
    }

    /**
     * Empty when no user name is available; with the account id, this scopes the DAO queries to
     * the current user.
     */
    val currentUserName: String
        get() = AppManager2.userService().getUserName() ?: ""

    val currentAccountId: String
        get() {
            return AppManager2.accountService().getAccountId() ?: ""
        }

    @WorkerThread
    suspend fun insert(downloadInfo: RecordDownloadInfo) {
        // The map is updated before the database write, so findTask sees the task while insertTask
        // is still running.
        downloadInfoMap[downloadInfo.getTaskIndex()] = downloadInfo
        LogUtil.i(
            "DHRecordDownloadManager",
            "db insert:" + downloadInfo.getTaskIndex()
        )
        downloadInfoDao.insertTask(downloadInfo)
        // Insert is the only path that emits the caller's full object rather than a partial
        // snapshot.
        mutableInfoFlow.emit(downloadInfo)
        notifyChannel.send(Unit)
    }

    @Synchronized
    @WorkerThread
    fun findTask(taskIndex: Int): RecordDownloadInfo? {
        // A cache hit skips the database; a miss the DAO also cannot resolve returns null and
        // caches nothing.
        if (downloadInfoMap.containsKey(taskIndex)) {
            return downloadInfoMap[taskIndex]
        }
        val downloadInfo: RecordDownloadInfo? = downloadInfoDao.queryTask(taskIndex)
        downloadInfo?.let {
            downloadInfoMap[taskIndex] = it
        }
        return downloadInfo
    }

    @WorkerThread
    fun queryAllTasks(): List<RecordDownloadInfo> {
        // Reads straight from the DAO and leaves the map untouched.
        return downloadInfoDao.queryAllTasks(currentUserName, currentAccountId)
    }

    @Synchronized
    @WorkerThread
    fun loadTasks(): List<RecordDownloadInfo>? {
        // Task initialisation runs once per instance, on the first call, under this method's lock.
        if (pendingReload) {
            downloadInfoDao.initTasks(
                currentUserName,
                currentAccountId
            )
            pendingReload = false
        }

        val list: List<RecordDownloadInfo>? = downloadInfoDao.queryTasks(
            currentUserName,
            currentAccountId
        )
        // Returned rows are merged into the map; cached entries the query does not return stay
        // cached.
        list?.forEach {
            downloadInfoMap[it.getTaskIndex()] = it
        }
        return list
    }

    @WorkerThread
    suspend fun remove(taskIndex: Int): Int {
        downloadInfoMap.remove(taskIndex)
        LogUtil.i(
            "DHRecordDownloadManager",
            "db delete:$taskIndex"
        )
        val count: Int = downloadInfoDao.deleteTask(taskIndex)
        // Collectors get a NONE snapshot carrying only the index, which marks the task as removed.
        mutableInfoFlow.emit(
            RecordDownloadInfo().apply {
                this.taskIndex = taskIndex
                this.state = State.NONE.value
            }
        )
        notifyChannel.send(Unit)
        return count
    }

    @WorkerThread
    suspend fun update(downloadInfo: RecordDownloadInfo, notify: Boolean = true): Int {
        val count: Int = downloadInfoDao.updateTask(downloadInfo)
        // A zero-row update leaves the map untouched and emits nothing; this method never sends on
        // notifyChannel.
        if (count > 0) {
            downloadInfoMap[downloadInfo.getTaskIndex()] = downloadInfo
            if (notify) {
                mutableInfoFlow.emit(downloadInfo)
            }
        }
        return count
    }

    @WorkerThread
    suspend fun updateProgress(taskIndex: Int, progress: Float): Int {
        LogUtil.d(
            "DHRecordDownloadManager",
            "updateTaskProgress:$taskIndex,progress:$progress"
        )
        val count: Int = downloadInfoDao.updateTaskProgress(
            currentUserName, currentAccountId,
            taskIndex, progress
        )
        LogUtil.d(
            "DHRecordDownloadManager",
            "updateTaskProgress:" + taskIndex + ",progress:" + progress + ",count:" + count
        )
        // Progress is stored for any state, but only a cached DOWNLOADING task emits a snapshot,
        // and no notify signal is sent.
        if (count > 0) {
            downloadInfoMap[taskIndex]?.progress = progress
            downloadInfoMap[taskIndex]?.let {
                if (it.state == State.DOWNLOADING.value) {
                    mutableInfoFlow.emit(
                        RecordDownloadInfo().apply {
                            this.taskIndex = taskIndex
                            this.state = State.DOWNLOADING.value
                            this.progress = progress
                        }
                    )
                }
            }
        }
        return count
    }

    @WorkerThread
    suspend fun updateTaskState(taskIndex: Int, newState: Int): Int {
        // -1 means the task is not cached or has already succeeded; a SUCCESS task never changes
        // state here.
        if (downloadInfoMap[taskIndex] == null) {
            return -1
        }
        if (downloadInfoMap[taskIndex]?.state == State.SUCCESS.value) {
            return -1
        }
        // The cached state changes before the database write and stays changed even if the write
        // reports zero rows.
        downloadInfoMap[taskIndex]?.state = newState
        LogUtil.i(
            "DHRecordDownloadManager",
            "updateTaskStatus:$taskIndex,result:$newState"
        )
        val count: Int = downloadInfoDao.updateTaskState(
            currentUserName,
            currentAccountId,
            taskIndex, newState
        )
        LogUtil.i(
            "DHRecordDownloadManager",
            "updateTaskStatus:" + taskIndex + ",result:" + newState + ",count:" + count
        )
        if (count <= 0) {
            return count
        }

        mutableInfoFlow.emit(
            RecordDownloadInfo().apply {
                this.taskIndex = taskIndex
                this.state = newState
                // The snapshot keeps the cached progress: updateTaskState(7, 4) with cached
                // progress 0.5 emits index 7, state 4, progress 0.5; with no cached progress it
                // emits 0.
                this.progress = downloadInfoMap[taskIndex]?.progress ?: 0.0F
            }
        )
        notifyChannel.send(Unit)
        return count
    }

    @WorkerThread
    suspend fun updateTaskThumbnail(taskIndex: Int) {
        // findTask may load the task from the database; an unknown index emits nothing.
        val downloadInfo: RecordDownloadInfo? = findTask(taskIndex)
        downloadInfo?.let {
            val state = RecordDownloadInfo().apply {
                this.taskIndex = taskIndex
                this.state = State.DOWNLOADING.value
                this.isThumbnail = true
            }
            mutableInfoFlow.emit(state)
        }
    }

    companion object {
        /**
         * lazy defaults to synchronized initialisation, so every caller shares one instance
         * created on first access.
         */
        private val instance: Lazy<DownloadCache> = lazy {
            DownloadCache()
        }

        val singleton: DownloadCache
            get() = instance.value
    }
}
