/*
 * Backs a device storage settings screen: it reads and sets the alarm-recording and
 * local-recording switches, and it reads SD card storage, the recording schedule, SD card init
 * progress and hard disk state. Most methods launch on viewModelScope, make a blocking
 * device-service call on Dispatchers.IO, and publish the result through the LiveData fields with
 * postValue, turning showLoading on and off around the call. Some paths use callbacks instead.
 * getSingleChannelStorage hands the work to an RxThread task that reports back through a Handler.
 * getHardDiskState registers a listener on a shared manager and then starts the query. Callbacks
 * do not all run on the same thread: getSdCardInitProgress switches to Main first, while
 * getSDCardStatusInFormat calls back on the IO thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk

import android.os.Handler
import android.os.Message
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceCommands
import com.company.NetSDK.SDK_HARDDISK_STATE
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.SingleChannelStorage
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import harddisk.HardDiskStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import session.AppManager2

class StorageManagerViewModel : ViewModel() {

    /**
     * Most calls set this true at the start and false at the end; getDeviceRecordingSwitch only
     * ever posts false.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, either mapped from an error code by UniBusinessErrorTip or taken
     * directly from R.string.
     */
    val errorTip = MutableLiveData<Int>()
    val alarmSwitch = MutableLiveData<Boolean>()
    val recordSwitch = MutableLiveData<Boolean>()
    /**
     * Posted true only when reading the alarm switch throws a BusinessException; a successful read
     * goes to alarmSwitch instead.
     */
    val alarmSwitchFailed = MutableLiveData<Boolean>()
    val recordSwitchFailed = MutableLiveData<Boolean>()
    val scheduleTime = MutableLiveData<LightTimeSectionInfo>()
    val sdCardStorage = MutableLiveData<SingleChannelStorage>()
    /**
     * Carries the raw BusinessException error code, not a mapped string id as errorTip does.
     */
    val sdCardError = MutableLiveData<Int>()
    val sdCardState = MutableLiveData<Int>()
    val initDone = MutableLiveData<Boolean>()

    /**
     * 定义状态处理器
     *
     * @param handler 回调接口
     */
    private class StorageResultHandler(private val handler: ((Int, SingleChannelStorage?, Int) -> Unit)?) : Handler() {

        // Message what 1 carries the storage result in obj and passes 0 as the last argument; any
        // other what passes null storage and msg.arg1. Because of the no-argument Handler
        // constructor, the callback runs on the looper of the thread that created this handler.
        override fun handleMessage(msg: Message) {
            when (val what = msg.what) {
                1 -> handler?.invoke(
                    what, msg.obj as SingleChannelStorage?, 0
                )

                else -> handler?.invoke(what, null, msg.arg1)
            }
        }
    }

    /**
     * 创建一个在线程中执行的任务
     */
    private class StorageFetchTask(
        private val resultHandler: Handler?, private val sn: String
    ) : BaseRxOnSubscribe(resultHandler) {

        /**
         * Runs on the worker thread that RxThread starts, blocks on the storage query with the
         * 15000 timeout, and posts the result as message what 1.
         */
        override fun doTask() {
            val result = AppManager2.getDeviceService().getChannelStorage(sn, 15000)
            val message = resultHandler?.obtainMessage(1, result)
            message?.sendToTarget()
        }
    }

    /**
     * A null status reads as off, and the "on" match ignores case. Channel -1 reads the
     * device-level map. Otherwise the per-channel entry is read when channelArray exists, and
     * deviceMap is the fallback when it does not. Example: channelId 2 with channelArray {2: {ers:
     * "On"}} gives true, while a missing entry for 2 gives false.
     */
    private fun isSwitchEnabled(key: String, channelId: Int, status: AbilityStatusInfo?): Boolean = when {
        status == null -> false
        channelId == -1 -> status.deviceMap?.get(key).equals("on", true)
        status.channelArray != null -> {
            status.channelArray.get(channelId)?.let { it[key]?.equals("on", true) } ?: false
        }

        else -> status.deviceMap?.get(key).equals("on", true)
    }

    /**
     * 查询储存信息
     *
     * @param deviceId 设备序列号（SN）
     * @param handler  回调接口
     */
    private fun fetchSingleChannelStorage(deviceId: String, handler: Handler?) {
        // Each call creates a new task and thread; results come back only through the given
        // handler.
        RxThread().createThread(StorageFetchTask(handler, deviceId))
    }

    /**
     * 获取设备开关
     *
     * @param channelId 通道号
     * @param device    云设备
     * @param isAlarm   是否报警录像
     */
    fun getDeviceRecordingSwitch(channelId: Int, device: Device?, isAlarm: Boolean) {
        // Returns without posting anything, so observers get no value and showLoading is left
        // unchanged.
        if (device == null) return
        if (device.cloudDevice == null) return
        val type = if (isAlarm) {
            DeviceEntity.AbilitysSwitch.ers.name
        } else {
            DeviceEntity.AbilitysSwitch.localRecord.name
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val switchArray = ArrayList<String>()
                    val channelswitchArray = ArrayList<String>()
                    val channelAlarmSwitchArrays = HashMap<String, List<String>>()
                    // Channel -1 asks for the switch at device level. Any other channel goes into
                    // a map keyed by its number as a string, e.g. 3 gives {"3": [type]}, and the
                    // device list is left empty.
                    if (channelId == -1) {
                        switchArray.add(type)
                    } else {
                        channelswitchArray.add(type)
                        channelAlarmSwitchArrays[channelId.toString()] = channelswitchArray
                    }
                    val abilityStatusInfo = AppManager2.getDeviceService().getAbilityStatus(
                        device.cloudDevice.sn, switchArray, channelAlarmSwitchArrays, 15000
                    )
                    // The same channelId decides whether the device map or the channel array is
                    // read back.
                    val result = isSwitchEnabled(type, channelId, abilityStatusInfo)

                    if (isAlarm) {
                        alarmSwitch.postValue(result)
                    } else {
                        recordSwitch.postValue(result)
                    }

                } catch (e: BusinessException) {
                    // Only BusinessException is caught; any other exception propagates out of the
                    // coroutine.
                    if (isAlarm) {
                        alarmSwitchFailed.postValue(true)
                    } else {
                        recordSwitchFailed.postValue(true)
                    }
                }
                // Reached after either a success or a BusinessException, so loading is cleared in
                // both cases.
                showLoading.postValue(false)
            }
        }

    }

    /**
     * 查询SD卡状态
     *
     * @param sn 设备序列号
     */
    fun getSDCardStatus(sn: String) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = AppManager2.getDeviceService().getChannelStorage(sn, 15000)
                    sdCardStorage.postValue(result)
                } catch (e: BusinessException) {
                    sdCardError.postValue(e.errorCode)
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 查询sd卡在初始化时的状态
     */
    fun getSDCardStatusInFormat(sn: String, callback: ((Boolean, String?) -> Unit)?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val result = AppManager2.getDeviceService().getChannelStorage(sn, 15000)
                    // Invoked on the IO thread, so the caller must switch threads itself before
                    // touching views; failure passes false with an empty status.
                    callback?.invoke(true, result.getStatus())
                } catch (e: BusinessException) {
                    callback?.invoke(false, "")
                }
            }
        }
    }

    /**
     * 查询录制计划
     *
     * @param sn         设备序列号
     * @param channelIds 通道号数组
     */
    fun getNormalRecordingScheduleTime(sn: String, channelIds: List<Int>) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // Uses a 60000 timeout, where the other service calls use 15000.
                    val result = AppManager2.getDeviceService().getLightTimeSectionInfo(sn, channelIds, 60000)
                    scheduleTime.postValue(result)
                } catch (e: BusinessException) {
                    errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 查询sd卡初始化进度
     *
     * @param deviceId 设备序列号
     * @param callback 回调接口
     */
    fun getSdCardInitProgress(deviceId: String, callback: ((Boolean, String?, String?) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = DeviceCommands.getSdCardInitProgress(deviceId)
                    val status = result.data.status
                    val percent = result.data.percent
                    // Switches to Main so the callback can update the UI directly; the failure
                    // branch does the same.
                    withContext(Dispatchers.Main) {
                        callback?.invoke(true, status, percent)
                    }
                } catch (e: BusinessException) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, null, null)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 查询单通道储存信息
     *
     * @param sn       设备序列号
     * @param callback 回调接口
     */
    fun getSingleChannelStorage(sn: String?, callback: ((Int, SingleChannelStorage?, Int) -> Unit)?) {
        // A null sn throws at the !! before any work starts; the handler is built here, so the
        // callback runs on the caller's looper thread.
        fetchSingleChannelStorage(sn!!, StorageResultHandler(callback))
    }

    /***
     * 获取硬盘状态
     *
     * @param device: 云设备
     * @param handler: 获取硬盘状态回调
     */
    fun getHardDiskState(device: Device, handler: ((Int, SDK_HARDDISK_STATE) -> Unit)?) {
        class HardDiskStateListener(private val handler: ((Int, SDK_HARDDISK_STATE) -> Unit)?) :
            HardDiskStateManager.OnHardDiskStateListener {
            override fun onHardDiskState(result: Int, diskInfo: SDK_HARDDISK_STATE) {
                handler?.invoke(result, diskInfo)
            }
        }
        // The listener is set on the shared instance before the query so the result has somewhere
        // to go; each call replaces the previous listener, so only the latest caller is notified.
        HardDiskStateManager.getInstance().setListener(HardDiskStateListener(handler))
        HardDiskStateManager.getInstance().queryHardDiskState(device)
    }

    /**
     * 设置设备开关
     *
     * @param channelId 通道号
     * @param device    云设备
     * @param state     是否设置开
     * @param isAlarm   是否报警录像
     */
    fun setDeviceRecordSwitch(channelId: Int, device: Device?, state: Boolean, isAlarm: Boolean) {
        if (device == null) return
        if (device.cloudDevice == null) return
        val type = if (isAlarm) {
            DeviceEntity.AbilitysSwitch.ers.name
        } else {
            DeviceEntity.AbilitysSwitch.localRecord.name
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // The same values are written to both the device-level map and the channel map
                    // for channelId. Turning local recording on also sets localStorageEnable to
                    // "on", but turning it off leaves that key unset. Example: state true with
                    // isAlarm false gives {localRecord: on, localStorageEnable: on}.
                    val abilityStatusInfo = AbilityStatusInfo().apply {
                        deviceMap = HashMap<String, String>().apply {
                            put(type, if (state) "on" else "off")
                            if (type == DeviceEntity.AbilitysSwitch.localRecord.name && state) {
                                put(DeviceEntity.AbilitysSwitch.localStorageEnable.name, "on")
                            }
                        }

                        channelArray = SparseArray<HashMap<String, String>>().apply {
                            put(channelId, HashMap<String, String>().apply {
                                put(type, if (state) "on" else "off")
                                if (type == DeviceEntity.AbilitysSwitch.localRecord.name && state) {
                                    put(DeviceEntity.AbilitysSwitch.localStorageEnable.name, "on")
                                }
                            })
                        }
                    }
                    // The channel is also sent as its decimal string, matching the SparseArray
                    // key.
                    val isSetSuccess = AppManager2.getDeviceService().setAbilityStatus(
                        device.cloudDevice.sn, channelId.toString(), abilityStatusInfo, 15000
                    )
                    // When the service returns false, the switch LiveData is not updated, so
                    // observers keep the previous value and see only the save-failed tip.
                    if (isSetSuccess) {
                        if (isAlarm) alarmSwitch.postValue(state) else recordSwitch.postValue(state)
                    } else errorTip.postValue(R.string.common_msg_save_cfg_failed)
                } catch (e: BusinessException) {
                    errorTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }

    }
}
