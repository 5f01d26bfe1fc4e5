/*
 * Runs the app's record download tasks: one instance, built by RecordDownloadManagerFactory on
 * first use. startTask turns a download parameter into a stored task (DownloadCache) that waits
 * its turn; one task downloads at a time, a cloud one through the download SDK, one of a device held
 * here from the device through the device SDK, and the next waiting task starts when it ends,
 * fails or is paused. Cloud tasks ask for the channel's video key first; the key
 * arrives as a VKEvent and goes to the SDK through setDownloadKey. State changes reach the pages
 * through downloadStateFlow (per-task snapshots) and progressFlow (a signal to recount), and the
 * local-files page through a PLAYBACK_DOWNLOAD_STATUS event. getDownloadTasks hands out the
 * account's stored tasks (the local-files page merges them with the videos on disk).
 */
package com.mm.android.playphone.playback.download

import android.os.Bundle
import androidx.annotation.WorkerThread
import app.action.ControlActionEvent
import com.android.dhsdk.play.camera.inner.Camera
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_DOWNLOAD_REMOTE_FILE
import com.company.NetSDK.NET_OUT_DOWNLOAD_REMOTE_FILE
import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo
import com.open.opensdk.LCOpenSDK_Download
import com.open.opensdk.LCOpenSDK_DownloadListener
import downloadtask.CredentialEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File

class RecordDownloadManager : LCOpenSDK_DownloadListener {

    private val downloadCache: DownloadCache = DownloadCache.singleton
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** Orders the state changes, so two tasks never download at once. */
    private val mutex = Mutex()
    /** The device task whose download is still running, or null. */
    private var deviceTaskIndex: Int? = null

    val downloadStateFlow: SharedFlow<RecordDownloadInfo> = downloadCache.infoFlow
    val progressFlow: Flow<Unit> = downloadCache.notifyFlow

    init {
        LCOpenSDK_Download.setListener(this)
        EventBus.getDefault().register(this)
    }

    @WorkerThread
    fun getDownloadTasks(): List<RecordDownloadInfo> = downloadCache.queryAllTasks()

    /**
     * The account's tasks that have not finished.
     */
    @WorkerThread
    fun queryDownloadTaskList(): List<RecordDownloadInfo> = downloadCache.loadTasks() ?: emptyList()

    suspend fun getDownloadTaskCount(): Int = withContext(Dispatchers.IO) {
        queryDownloadTaskList().size
    }

    /**
     * source tells where the download was asked from; the record download dialog turns to its
     * task page for source 2. A sub-channel task (dual-eye devices) follows its main task and
     * announces nothing of its own.
     */
    fun startTask(camera: Camera?, param: CredentialEncoder, source: Int = 0, isSubDeviceRecord: Boolean = false) {
        val info = RecordDownloadInfo().apply {
            taskIndex = TaskIndexGenerator.nextTaskIndex()
            startTime = param.start
            endTime = param.end
            fileName = param.fileList?.firstOrNull()?.fileName ?: ""
            filePath = param.localDavPath
            thumbnailPath = param.localJpgPath
            deviceSN = param.deviceSn
            dbChannelId = param.dbChannelId
            state = State.PENDING.value
            progress = 0f
            isCloud = param.fromCloud
            downloadParam = param.toJson()
        }
        LogUtil.i(TAG, "startTask:" + info.taskIndex + ",camera:" + camera + ",sub:" + isSubDeviceRecord)
        scope.launch {
            mutex.withLock {
                // The first load of a run pauses the tasks an earlier run left; it must come
                // before this task is stored, or it would pause this one too.
                downloadCache.loadTasks()
                downloadCache.insert(info)
                startNext()
            }
        }
        if (!isSubDeviceRecord) {
            val bundle = Bundle()
            bundle.putInt("source", source)
            ControlActionEvent(ControlActionEvent.PLAYBACK_DOWNLOAD_ADD_TASK, bundle).notifyEvent()
        }
    }

    fun pauseTask(taskIndex: Int) {
        changeState(taskIndex, State.PAUSE)
    }

    fun resumeTask(taskIndex: Int) {
        changeState(taskIndex, State.PENDING)
    }

    /**
     * A failed task starts over from no progress.
     */
    fun restartTask(taskIndex: Int) {
        scope.launch {
            mutex.withLock {
                downloadCache.updateProgress(taskIndex, 0f)
                downloadCache.updateTaskState(taskIndex, State.PENDING.value)
                startNext()
            }
        }
    }

    fun deleteTask(taskIndex: Int) {
        scope.launch {
            mutex.withLock {
                if (downloadCache.findTask(taskIndex)?.state == State.DOWNLOADING.value) {
                    LCOpenSDK_Download.stopDownload(taskIndex)
                }
                downloadCache.remove(taskIndex)
                startNext()
            }
        }
    }

    private fun changeState(taskIndex: Int, newState: State) {
        scope.launch {
            mutex.withLock {
                val info = downloadCache.findTask(taskIndex) ?: return@withLock
                if (info.state == State.DOWNLOADING.value) {
                    LCOpenSDK_Download.stopDownload(taskIndex)
                }
                downloadCache.updateTaskState(taskIndex, newState.value)
                startNext()
            }
        }
    }

    /**
     * Starts the oldest waiting task unless one is downloading; a task the SDK refuses fails and
     * the next one is tried.
     */
    private suspend fun startNext() {
        val tasks = downloadCache.loadTasks() ?: return
        if (deviceTaskIndex != null || tasks.any { it.state == State.DOWNLOADING.value }) return
        for (task in tasks) {
            if (task.state != State.PENDING.value) continue
            // The passwords go into the cached task only; the stored parameter stays without them.
            RecordDownloadHelper.attachPasswords(task)
            if (task.isCloud) {
                RecordDownloadHelper.requestChannelVk(task.dbChannelId, task.taskIndex)
            } else {
                // A device held here gives its record files itself, through the device SDK.
                downloadCache.updateTaskState(task.taskIndex, State.DOWNLOADING.value)
                deviceTaskIndex = task.taskIndex
                scope.launch { onDownloadEnd(task.taskIndex, downloadFromDevice(task)) }
                return
            }
            val result = LCOpenSDK_Download.startDownload(task.taskIndex, task.downloadParam)
            LogUtil.i(TAG, "startDownload:" + task.taskIndex + ",result:" + result)
            if (result >= 0) {
                downloadCache.updateTaskState(task.taskIndex, State.DOWNLOADING.value)
                return
            }
            downloadCache.updateTaskState(task.taskIndex, State.FAIL.value)
            notifyStatus(task.taskIndex)
        }
    }

    /**
     * Downloads the task's record files, by the names the record search found, from the device its
     * channel belongs to, one after the other into the task's video path.
     */
    private fun downloadFromDevice(task: RecordDownloadInfo): Boolean {
        val device = RecordDownloadHelper.getDevice(task.dbChannelId) ?: return false
        val files = JSONObject(task.downloadParam ?: return false).optJSONArray("fileList") ?: return false
        val loginHandle = LoginModule.instance().getLoginHandle(device)
        if (loginHandle.handle == 0L || files.length() == 0) return false
        val target = File(task.filePath)
        val part = File(task.filePath + ".part")
        for (i in 0 until files.length()) {
            if (downloadCache.findTask(task.taskIndex)?.state != State.DOWNLOADING.value) return false
            val input = NET_IN_DOWNLOAD_REMOTE_FILE()
            input.pszFileName = files.getJSONObject(i).getString("fileName").trimEnd('\u0000')
            input.pszFileDst = if (i == 0) target.path else part.path
            if (!INetSDK.DownloadRemoteFile(loginHandle.handle, input, NET_OUT_DOWNLOAD_REMOTE_FILE(), DEVICE_WAIT_TIME)) {
                target.delete()
                return false
            }
            if (i > 0) {
                target.appendBytes(part.readBytes())
                part.delete()
            }
            onDownloadProgress(task.taskIndex, (i + 1f) / files.length())
        }
        return true
    }

    private fun notifyStatus(taskIndex: Int) {
        val info = downloadCache.findTask(taskIndex) ?: return
        val bundle = Bundle()
        bundle.putSerializable("download", info)
        ControlActionEvent(ControlActionEvent.PLAYBACK_DOWNLOAD_STATUS, bundle).notifyEvent()
    }

    override fun onDownloadProgress(taskIndex: Int, progress: Float) {
        scope.launch {
            downloadCache.updateProgress(taskIndex, progress)
        }
    }

    override fun onDownloadEnd(taskIndex: Int, success: Boolean) {
        scope.launch {
            mutex.withLock {
                if (deviceTaskIndex == taskIndex) {
                    deviceTaskIndex = null
                    if (downloadCache.findTask(taskIndex)?.state != State.DOWNLOADING.value) {
                        startNext()
                        return@withLock
                    }
                }
                if (success) {
                    downloadCache.updateProgress(taskIndex, 1f)
                }
                downloadCache.updateTaskState(taskIndex, if (success) State.SUCCESS.value else State.FAIL.value)
                notifyStatus(taskIndex)
                startNext()
            }
        }
    }

    /**
     * The video key of a cloud task.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: VKEvent) {
        setDownloadKey(event)
    }

    companion object {
        private const val TAG = "DHRecordDownloadManager"
        private const val DEVICE_WAIT_TIME = 10000

        private val holder: RecordDownloadManager by lazy(RecordDownloadManagerFactory)

        val instance: RecordDownloadManager
            @JvmName("instance") get() = holder

        @JvmStatic
        fun getInstance(): RecordDownloadManager = holder
    }
}
