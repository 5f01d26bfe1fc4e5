/*
 * Drives adding channels to an NVR, from search results through initialization and binding, and
 * exposes progress as LiveData and a SharedFlow. startInitAndBind must run first: it stores the
 * serial number and channel snapshot that the other steps read. It splits channels into an
 * initialization branch and a direct-bind branch. Channels that finish initialization are funneled
 * into the same mutex-guarded bind path as the direct ones. Each channel's bindProgressStatus is
 * updated in place, and the changed items are emitted on the channel flow so the UI can redraw
 * them.
 */
package com.ralrevel.add_device.ui.nvr

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.extensions.LogTags
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * NVR 通道添加视图模型
 */
class SmbAddChannelViewModel : BaseAddViewModel() {

    /** 持有有效 Activity 结果回调 */
    var activityResultHelper: CoroutineActivityResultHelper? = null

    // --- 核心数据状态 ---

    private val _channelList = MutableLiveData<List<NvrChannelSearchInfo>>()
    /**
     * Receives the raw search results from postSearchResults; the working copy used for binding
     * lives in channels.
     */
    val channelList: LiveData<List<NvrChannelSearchInfo>> = _channelList

    /**
     * Starts as Loading, so isInitialMode is true until the first postMode. postValue is
     * asynchronous, so reading mode.value right after a post may still return the old state.
     */
    private val _mode = MutableLiveData<NvrAddState>(NvrAddState.Loading)
    val mode: LiveData<NvrAddState> = _mode

    /**
     * goBackMode writes here instead of to mode, so the observer decides when to switch.
     */
    private val _pendingMode = MutableLiveData<NvrAddState>()
    val pendingMode: LiveData<NvrAddState> = _pendingMode

    private val _bundle = MutableLiveData<Bundle>()
    val bundle: LiveData<Bundle> = _bundle

    // --- 内部流与缓存 ---

    private lateinit var sn: String
    /**
     * Replaced by a new copy on every startInitAndBind call. The items are shared with the
     * caller's list, so status changes made here show up in the caller's objects too.
     */
    private var channels: ArrayList<NvrChannelSearchInfo> = arrayListOf()
    private val nvrRepository = AddChannelFlowProvider.nvrDevice

    /**
     * Built with no replay and no buffer, so emit waits until current subscribers receive the
     * list. With no subscriber, the emitted list is dropped.
     */
    private val _channelFlow = MutableSharedFlow<List<NvrChannelSearchInfo>>()
    val channelFlowView: SharedFlow<List<NvrChannelSearchInfo>> = _channelFlow

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    private val _channelUpdated = MutableLiveData<Boolean>()
    val channelUpdated: LiveData<Boolean> = _channelUpdated

    /**
     * Keys of channels that have gone through bindChannels. Entries are never removed, so a key is
     * bound at most once per ViewModel.
     */
    private val channelStatusMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Serializes bindChannelsSafely so the initialization branch and the direct-bind branch never
     * verify the same key twice.
     */
    private val mutex = Mutex()

    /**
     * Written only under lock by replaceLinkedChannels and clearLinkedChannels.
     */
    private val linkedChannels = ArrayList<LinkedChanelEntity>()
    private val lock = Any()
    private val _processing = MutableLiveData<Boolean>()
    private val processing: LiveData<Boolean> = _processing

    val linkedChannelList: List<LinkedChanelEntity>
        get() = synchronized(lock) { ArrayList(linkedChannels) }

    // --- 状态查询扩展 ---

    val hasBindSuccess: Boolean
        get() = channels.any { it.isBindSuccess }

    /**
     * Returns true when channels is empty, because all() over no items is true.
     */
    val isAllBindFinished: Boolean
        get() = channels.all { it.isBindFinish }

    fun isInitialMode() = mode.value == NvrAddState.Loading

    fun isBusyMode() = mode.value == NvrAddState.Success || mode.value == NvrAddState.Failure

    // --- 生命周期与简单更新 ---

    fun postSearchResults(list: List<NvrChannelSearchInfo>) {
        // Posted before the mode change, so an observer of mode sees Idle after the list has been
        // queued.
        _channelList.postValue(list)
        postDefaultMode()
    }

    fun postCount(count: Int) {
        _count.postValue(count)
    }

    fun postSecondMode() = postMode(NvrAddState.Success)

    fun postFinishedMode() = postMode(NvrAddState.Failure)

    fun postDefaultMode() = postMode(NvrAddState.Idle)

    private fun postMode(mode: NvrAddState) {
        _mode.postValue(mode)
    }

    /**
     * Failure maps to Success, while Success and Loading map to Failure. Idle and any other state
     * leave pendingMode unchanged.
     */
    fun goBackMode() {
        when (mode.value) {
            NvrAddState.Failure -> _pendingMode.postValue(NvrAddState.Success)
            NvrAddState.Idle -> {} // 空状态
            NvrAddState.Success -> _pendingMode.postValue(NvrAddState.Failure)
            NvrAddState.Loading -> _pendingMode.postValue(NvrAddState.Failure)
            else -> {}
        }
    }

    // --- 核心業務流程 ---

    /**
     * 开启主机端搜索
     */
    fun startSearchOpen(sn: String) {
        runLoadingBackground({
            // The result is only logged; neither mode nor the channel list changes here.
            val result = DeviceAddBizRepository.wifiNvrStartSearchOpen(sn = sn, timeout = 30L)
            AddDeviceLog.debug(LogTags.tagOf(this), "startSearchOpen:$result")
        }, {
            AddDeviceLog.error(LogTags.tagOf(this), "startSearchOpen", it)
        })
    }

    /**
     * 获取主机通道列表并回填通道号
     */
    private suspend fun getChannelList(ch: List<NvrChannelSearchInfo>) {
        // Nothing is fetched for an empty request, and channelUpdated is not posted.
        if (ch.isEmpty()) return
        AddDeviceLog.info(LogTags.tagOf(this), "bindChannels", "刷新通道列表: ${ch.size}")
        try {
            val initialChannels = ArrayList(ch)
            // sn is lateinit. If startInitAndBind has not run, this throws, and the catch below
            // logs the error and clears linked channels.
            val serialNumber = this.sn
            val channelList = DeviceAddBizRepository.getSmbDeviceChannelList(serialNumber)
            if (channelList != null) {
                replaceLinkedChannels(channelList)
                // Keyed by IP with null mapped to "". With duplicate keys the last item wins, so
                // only one channel per address receives an ID.
                val channelInfoMap = initialChannels.associateBy { it.ip ?: "" }
                val linkedChannelMap = channelList.groupBy { it.DeviceInfo?.Address ?: "" }
                for ((address, channelInfo) in channelInfoMap) {
                    val linkedList = linkedChannelMap[address] ?: continue
                    // With three or more links on one address, only the first two are considered.
                    if (linkedList.size == 1) {
                        channelInfo.channelID = linkedList[0].UniqueChannel
                    } else if (linkedList.size > 1) {
                        // 较大的通道号作为主通道，较小的作为第二通道
                        val (chId1, chId2) = listOf(linkedList[0].UniqueChannel, linkedList[1].UniqueChannel).sorted()
                        // Example: UniqueChannel values 5 and 2 sort to [2, 5], so channelID = 5
                        // and channelID2 = 2.
                        channelInfo.channelID = chId2
                        channelInfo.channelID2 = chId1
                    }
                }
                // Posted only when the repository returns a list; false is never posted.
                _channelUpdated.postValue(true)
            }
        } catch (e: Exception) {
            AddDeviceLog.error(LogTags.tagOf(this), "bindChannels getSmbDeviceChannelList error", e)
            clearLinkedChannels()
        }
    }

    /**
     * 验证并绑定通道
     */
    private suspend fun bindChannels(ch: List<NvrChannelSearchInfo>) {
        // return@withContext leaves only this block, so an empty list emits nothing.
        withContext(Dispatchers.IO) {
            if (ch.isEmpty()) return@withContext
            AddDeviceLog.info(LogTags.tagOf(this), "bindChannels", "绑定通道: ${ch.size}")
            val isSuccess = nvrRepository.verifyNvrChannels(sn, ch)
            val status = if (isSuccess) {
                AddDeviceLog.info(LogTags.tagOf(this), "bindChannels", "通道绑定成功: ${ch.size}")
                0
            } else {
                AddDeviceLog.warn(LogTags.tagOf(this), "bindChannels", "通道绑定失败: ${ch.size}")
                1
            }

            // Every channel in the batch gets the same status: 0 if verification passed, 1 if it
            // failed. Each key is then recorded so later batches skip it.
            ch.forEach {
                it.bindProgressStatus = status
                channelStatusMap[it.key ?: ""] = true
            }

            _channelFlow.emit(ch)
        }
    }

    /**
     * 在互斥锁内过滤已处理的通道后绑定
     */
    private suspend fun bindChannelsSafely(ch: List<NvrChannelSearchInfo>) {
        if (ch.isEmpty()) return
        mutex.withLock {
            // A channel already recorded in channelStatusMap is dropped, even when it arrives
            // again from a later initialization update.
            val filtered = ch.filterNot { channelStatusMap.containsKey(it.key ?: "") }
            // withLock is inline, so this return exits the function and still releases the mutex.
            if (filtered.isEmpty()) return
            try {
                bindChannels(filtered)
            } catch (e: Exception) {
                AddDeviceLog.error(LogTags.tagOf(this), "bindChannelsSafely", e)
                // Any exception from verification or the emit marks the whole filtered batch with
                // status 1.
                reportBindError(filtered)
            }
        }
    }

    /**
     * 异常回传：绑定阶段的异常上报
     */
    private suspend fun reportBindError(ch: List<NvrChannelSearchInfo>) {
        AddDeviceLog.info(LogTags.tagOf(this), "bindError", "bindError Channels: ${ch.size}")
        ch.forEach { it.bindProgressStatus = 1 }
        _channelFlow.emit(ch)
    }

    /**
     * 异常回传：初始化阶段的异常上报
     */
    private suspend fun reportInitError(ch: List<NvrChannelSearchInfo>) {
        AddDeviceLog.info(LogTags.tagOf(this), "initError", "init Channels: ${ch.size}")
        // Status 4 marks every channel in this batch; the same value is used for channels left
        // over after initialization observation.
        ch.forEach { it.bindProgressStatus = 4 }
        _channelFlow.emit(ch)
    }

    // --- 初始化与状态更新 ---

    /**
     * 更新初始化状态
     *
     * @param token 初始化 session token
     * @param preInitList 初始化清单（快照）
     */
    private suspend fun updateInitStatus(token: String, preInitList: List<NvrChannelSearchInfo>) {
        val initializedMacs = mutableSetOf<String>()
        // Channels that have not succeeded, keyed by MAC. If two channels share a MAC, only the
        // last one is tracked.
        val unprocessedChannels = preInitList.associateBy { it.deviceMac }.toMutableMap()
        try {
            nvrRepository.observeChannelSearchWithToken(sn, token, preInitList, 20000L).collect { currentChannels ->
                val successChannels = currentChannels.filter { it.needInt == false && it.deviceMac !in initializedMacs }
                AddDeviceLog.info(LogTags.tagOf(this), "updateInitStatus", "初始化成功: ${successChannels.size}")
                if (successChannels.isNotEmpty()) {
                    // This call suspends inside collect, so the next update is not processed until
                    // this batch is bound.
                    bindChannelsSafely(successChannels)
                    initializedMacs.addAll(successChannels.mapNotNull { it.deviceMac })
                    successChannels.forEach { unprocessedChannels.remove(it.deviceMac) }
                }
            }
        } catch (e: Exception) {
            AddDeviceLog.error(LogTags.tagOf(this), "updateInitStatus", e)
        }

        // 标记剩余无法初始化（超时/错误）的项目
        if (unprocessedChannels.isNotEmpty()) {
            AddDeviceLog.warn(LogTags.tagOf(this), "updateInitStatus", "初始化失败: ${unprocessedChannels.values.size}")
            val failedChannels = unprocessedChannels.values.toList()
            for (value in failedChannels) {
                value.bindProgressStatus = 4
            }
            // Example: 3 channels sent for initialization and 2 report success; the remaining 1 is
            // emitted with status 4.
            _channelFlow.emit(failedChannels)
        }
    }

    // --- 显示与组合逻辑调度 ---

    /**
     * 依据输入通道集合划分初始化分支和即刻绑定分支
     */
    fun startInitAndBind(sn: String, list: List<NvrChannelSearchInfo>) {
        // Links from a previous session are dropped before the new serial number is stored.
        clearLinkedChannels()
        this.sn = sn
        channels = ArrayList(list)

        // 智能拆分：需要初始化的 vs 直接绑定的
        val (needInitList, directBindList) = channels.partition { it.needInt == true }

        runInBackground {
            try {
                // Every channel is set to status 3 and emitted once before any initialization or
                // binding result arrives.
                for (channel in channels) {
                    channel.bindProgressStatus = 3
                }
                _channelFlow.emit(channels)

                // 处理初始化
                startInit(needInitList)

                // 处理直接绑定
                bindChannelsSafely(directBindList)
            } catch (e: Exception) {
                // Errors escaping the two branches are shown as a toast. Per-channel failures are
                // already caught inside those branches.
                e.toToast()
            }
        }
    }

    /**
     * Start initialization process
     */
    private suspend fun startInit(ch: List<NvrChannelSearchInfo>) {
        // startInit returns only after updateInitStatus finishes collecting, so the direct-bind
        // branch waits for initialization observation to end.
        withContext(Dispatchers.IO) {
            if (ch.isEmpty()) return@withContext
            AddDeviceLog.info(LogTags.tagOf(this), "startInit", "需要初始化: ${ch.size}")

            try {
                val retMsg = nvrRepository.initChannels(sn, ch)
                val token = retMsg.params?.token
                // A missing or empty token marks all channels in this batch with status 4 without
                // observing anything.
                if (!token.isNullOrEmpty()) {
                    updateInitStatus(token, ch)
                } else {
                    reportInitError(ch)
                }
            } catch (e: Exception) {
                AddDeviceLog.error(LogTags.tagOf(this), "channelInit", e)
                reportInitError(ch)
            }
        }
    }

    // --- 内部物理队列存取控制 ---

    fun refreshChannelList(target: List<NvrChannelSearchInfo>) {
        // Empty targets start no background work.
        if (target.isEmpty()) return
        runInBackground {
            getChannelList(target)
        }
    }

    /**
     * Clear and add run as one step under lock, so the list is swapped as a whole.
     */
    private fun replaceLinkedChannels(channels: List<LinkedChanelEntity>) {
        synchronized(lock) {
            linkedChannels.clear()
            linkedChannels.addAll(channels)
        }
    }

    private fun clearLinkedChannels() {
        synchronized(lock) {
            linkedChannels.clear()
        }
    }
}
