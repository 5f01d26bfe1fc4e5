/*
 * Feeds a large record list to a PlayPresenter in batches of 30. Each batch is converted and
 * serialised to JSON off the main thread, then passed to searchRecords on the main thread. runTask
 * starts a Task on the IO dispatcher, and the Task registers itself in tasks by id and launches
 * its work in the shared MainScope. stopAllTasks stops every registered task. release drops the
 * presenter and cancels the scope, so no batch reaches the presenter afterwards.
 */
package com.mm.android.playmodule.helper

import android.os.Handler
import android.os.Looper
import app.play.view.PlayPresenter
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.RecordFileInfoV1
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * @desc 大量录像查询管理类，将整个录像列表拆分为每30条一组分批处理
 */
class LargeRecordManager(presenter: PlayPresenter?) : CoroutineScope {

    var presenter: PlayPresenter? = presenter
        private set
    private val scope = MainScope()
    private val handler = Handler(Looper.getMainLooper())
    private val tasks = ConcurrentHashMap<Int, Task>()

    companion object {
        private const val TAG = "LargeRecordManager"
    }

    /**
     * A batch that switches to Main after this finds presenter null and is dropped. cancel()
     * cancels the MainScope job and, with it, every coroutine this manager launched.
     */
    fun release() {
        presenter = null
        handler.removeCallbacksAndMessages(null)
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun runTask(runnable: Runnable) {
        launch(Dispatchers.IO) {
            runnable.run()
        }
    }

    inner class Task(
        private val taskId: Int,
        private val records: List<RecordFileInfoV1>,
        private val startTime: Long
    ) : Runnable {
        private var stopped = false
        private var completed = false
        private var job: Job? = null

        fun stop() {
            LogUtil.d(TAG, "$startTime stop >> complete: $completed")
            stopped = true
            job?.cancel()
        }

        override fun run() {
            tasks[taskId] = this
            LogUtil.d(TAG, "$startTime run")
            job = launch(Dispatchers.Default) {
                val batches = splitIntoBatches(records, 30)
                for (batch in batches) {
                    // Once stopped, the remaining batches are skipped, but the loop still runs to
                    // its end, so completed is set to true.
                    if (stopped) {
                        continue
                    }
                    val pendingRecords = RecordFileUtils.toRecordFileInfoList(batch)
                    val jsonFileList = Gsoner.getInstance().toJson(pendingRecords)
                    withContext(Dispatchers.Main) {
                        presenter?.searchRecords(taskId, jsonFileList, pendingRecords)
                    }
                }
                completed = true
            }
        }
    }

    /**
     * Each slice is copied into its own ArrayList, so the batches don't depend on the source list.
     * For example, 65 records with size 30 give batches of 30, 30 and 5, and an empty list gives
     * no batches.
     */
    fun splitIntoBatches(list: List<RecordFileInfoV1>, size: Int): List<List<RecordFileInfoV1>> {
        val result = arrayListOf<List<RecordFileInfoV1>>()
        var index = 0
        while (index < list.size) {
            val endIndex = minOf(index + size, list.size)
            val subList = ArrayList<RecordFileInfoV1>(list.subList(index, endIndex))
            result.add(subList)
            index = endIndex
        }
        return result
    }

    fun stopAllTasks() {
        for (task in tasks) {
            task.value.stop()
        }
    }
}
