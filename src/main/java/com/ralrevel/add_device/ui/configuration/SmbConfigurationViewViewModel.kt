/*
 * Backs the configuration step after a device is added, reading everything from the shared flow
 * device model captured at construction. setup copies capability flags into LiveData, loads the
 * time-zone record in multi-add mode, and, when the network type has a matching tool, starts a
 * loop on IO that pushes network info into deviceNameFlow until onCleared stops it. The screen
 * feeds the name, audio switch and DST record through setters, then saveAndNavigate runs save,
 * which applies time zone, DST record, audio and rename in order, logging each failure, before
 * choosing NVR or preview navigation. setup must run before save, because save reads the audio
 * flag that setup fills.
 */
package com.ralrevel.add_device.ui.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.devicecontrol.LocalDstRecord
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.extensions.tagOf as logTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

class SmbConfigurationViewViewModel : BaseAddViewModel() {

    // <editor-fold desc="字段">

    private val localDstRecordData = MutableLiveData<LocalDstRecord?>()
    private val audioEncodeSupportedData = MutableLiveData<Boolean>()
    /**
     * Loop flag for the polling coroutine started in setup; onCleared sets it false so the loop
     * exits at its next check.
     */
    private var dbmRunning: Boolean = false
    private val audioTipVisibleData = MutableLiveData<Boolean>()
    private val frameReverseSupportedData = MutableLiveData<Boolean>()
    private val frameReverseData = MutableLiveData<Boolean>()
    private val audioEnabledData = MutableLiveData(false)
    private val flowModel = AddDeviceFlowProvider.deviceModel

    // 设备名
    private var deviceName = ""

    /**
     * Created with no replay, so a list emitted before the screen starts collecting is dropped;
     * collect channels before calling loadChannels.
     */
    private val channelsData = MutableSharedFlow<List<LinkedChanelEntity>>()
    val channels: SharedFlow<List<LinkedChanelEntity>> = channelsData

    // /房间名集合
    val roomNames = listOf("Smart Home", "Master Bedroom", "Toilet", "Dining Room")

    /**
     * Carries the network-info strings emitted by the polling loop in setup, under the same
     * no-replay rule as channels.
     */
    private val deviceNameFlowData = MutableSharedFlow<String>()
    val deviceNameFlow: SharedFlow<String> = deviceNameFlowData

    // </editor-fold>

    val localDstRecord: LiveData<LocalDstRecord?> = localDstRecordData
    val audioEncodeSupported: LiveData<Boolean> = audioEncodeSupportedData
    val frameReverseSupported: LiveData<Boolean> = frameReverseSupportedData
    val frameReverse: LiveData<Boolean> = frameReverseData


    val deviceModel: DeviceModel
        get() = flowModel

    companion object {}

    /**
     * 获取是否需要跳转nvr
     */
    fun canNavigateToNvr(): Boolean {
        // Both must hold: a special device in single-add mode returns false, so saveAndNavigate
        // goes to preview.
        return AddDeviceContext.isMultiAddDeviceMode && isSpecialDevice()
    }

    /**
     * 获取是否是特殊设备
     */
    fun isSpecialDevice(): Boolean = deviceModel.isSpecialDevice

    /**
     * 设备是否D系列
     */
    fun isSeriesDDevice(): Boolean = deviceModel.isSeriesD

    /**
     * 加载网络信息
     */
    private suspend fun loadNetInfo(): String? {
        // The flag passed is true when netType equals "SIMCard" ignoring case; netType is forced
        // non-null, which setup covers by calling this only after hasNetType returned true.
        val netInfo =
            DeviceAddBizRepository
                .getNetInfo(
                    deviceModel.deviceSuffix,
                    deviceModel.deviceEntity?.netType!!.equals("SIMCard", true)
                )
        return netInfo
    }

    private fun loadLocalRecord() {
        // Takes the manager's record once; later changes arrive only through setLocalDstRecord.
        localDstRecordData.value = AddDeviceContext.multiConnectManager.localRecord
    }

    private suspend fun saveRemoteLocalDstRecord(localDstRecord: LocalDstRecord) {
        return withContext(Dispatchers.IO) {
            AddDeviceContext.multiConnectManager.saveRecord(localDstRecord)
        }
    }

    private suspend fun setTimeZone(): Boolean {
        return withContext(Dispatchers.IO) {
            // With no record it returns false without touching the manager; otherwise the record
            // is saved with the device port, which is forced non-null.
            localDstRecordData.value ?: return@withContext false
            AddDeviceContext.multiConnectManager.saveLocalRecord(
                localDstRecordData.value!!,
                deviceModel.devicePort!!,
                deviceModel.deviceSuffix,
                deviceModel.serialNumber
            )
        }
    }

    fun getAudioTip(): LiveData<Boolean> {
        return audioTipVisibleData
    }

    fun loadChannels() {
        // A null list from the repository emits nothing, so collectors keep their previous
        // channels.
        runLoadingBackgroundErrorToast {
            DeviceAddBizRepository.getSmbDeviceChannelList(deviceModel.deviceSuffix)
                ?.let { channelsData.emit(it) }
        }
    }

    fun hasNetType(): Boolean {
        // Null or empty netType returns false here, before the non-null assertions below.
        if (deviceModel.deviceEntity?.netType.isNullOrEmpty()) {
            return false
        }
        // Matching is case-insensitive: "wifi" with supportsWifiTool gives true, "SIMCard" without
        // supportsCellularTool gives false, and any other type gives false.
        return (deviceModel.deviceEntity!!.netType.equals("SIMCard", true)
                && deviceModel.supportsCellularTool)
                || (deviceModel.deviceEntity!!.netType.equals("Wifi", true)
                && deviceModel.supportsWifiTool)
    }

    // <editor-fold desc="公共方法 - 保存/设置">
    suspend fun save(successCallBack: () -> Unit) {
        // An empty name stops here, before loading is shown, and the success callback never runs.
        if (deviceName.isEmpty()) {
            toast(StringResourceIds.emptyDeviceName)
            return
        }
        showLoading()
        // Time zone and DST record are only written in multi-add mode; the Boolean from
        // setTimeZone is not used.
        if (AddDeviceContext.isMultiAddDeviceMode) {
            // 同步设置时区
            setTimeZone()
            // 保存本地夏令时记录
            localDstRecordData.value?.let {
                try {
                    saveRemoteLocalDstRecord(
                        it
                    )
                } catch (e: Throwable) {
                    AddDeviceLog.info(logTag(), "save setLocalDstRecord error", e)
                }
            }
        }
        // 设置音频开关
        if (audioEncodeSupportedData.value == true) {
            try {
                DeviceAddBizRepository
                    .setAudioEnable(
                        deviceModel,
                        audioEnabledData.value == true
                    )
            } catch (e: Throwable) {
                AddDeviceLog.info(logTag(), "save setAudioEnable error", e)
            }
        }
        // 没修改
        if (deviceName == deviceModel.wifiPassword) {
            hideLoading()
            successCallBack.invoke()
            return
        }
        // 重命名
        try {
            DeviceAddBizRepository
                .modifyDevName(deviceModel.deviceSuffix, deviceName)
        } catch (e: Throwable) {
            AddDeviceLog.info(logTag(), "save modifyDevName error", e)
        }
        hideLoading()
        successCallBack.invoke()
    }

    suspend fun saveAndNavigate(
        deviceName: String,
        onNavigateToNVR: (DeviceEntity, Boolean) -> Unit,
        onNavigateToPreview: () -> Unit
    ) {
        // Stored first so the empty-name check inside save sees the value just passed in.
        setDeviceName(deviceName)
        save {
            try {
                // Navigation happens inside the success callback; a null deviceEntity, or any
                // exception thrown by the NVR callback, falls back to preview.
                if (canNavigateToNvr()) {
                    deviceModel.deviceEntity?.let {
                        onNavigateToNVR.invoke(
                            it,
                            deviceModel.supportsWlanSearch
                        )
                    } ?: run {
                        onNavigateToPreview.invoke()
                    }
                } else {
                    onNavigateToPreview.invoke()
                }
            } catch (e: Throwable) {
                AddDeviceLog.info(logTag(), "save fail", e)
                onNavigateToPreview.invoke()
            }
        }
    }

    fun setAudioEnable(enable: Boolean) {
        audioEnabledData.value = enable
    }

    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    suspend fun setFrameReverse(reverse: Boolean) {
        // The switch call runs on IO; on success frameReverse shows the returned value, on failure
        // it is forced to false and the error logged.
        execute({
            withContext(Dispatchers.IO) {
                AddDeviceContext.multiConnectManager
                    .setDeviceSwitch(
                        deviceModel.deviceSuffix,
                        reverse
                    )
            }
        }, { r: Boolean ->
            frameReverseData.value = r
        }, { e: Throwable ->
            frameReverseData.value = false
            AddDeviceLog.info(logTag(), "setFrameReverse error:", e)
        }, true)
    }

    fun setLocalDstRecord(localDstRecord: LocalDstRecord) {
        localDstRecordData.value = localDstRecord
    }

    // </editor-fold>


    fun setup() {
        // These supported flags must be set before save, which checks audioEncodeSupportedData.
        audioEncodeSupportedData.value = deviceModel.supportsAudioEncode

        frameReverseSupportedData.value = deviceModel.supportsFrameReverse

        // The tip appears only for audio-capable door or VTH devices and is never reset to false
        // here.
        if (audioEncodeSupportedData.value == true
            && (deviceModel.isDoorDevice || deviceModel.isVthDevice)
        ) {
            audioTipVisibleData.value = true
        }
        // 拉取时区记录
        if (AddDeviceContext.isMultiAddDeviceMode) {
            loadLocalRecord()
        }

        if (hasNetType()) {
            AddDeviceLog.error(logTag(), "loadDbm start")
            dbmRunning = true
            // 每2秒轮询一次网络信息，直到被清理
            safeLaunchOnIo {
                while (dbmRunning) {
                    try {
                        val info = loadNetInfo()
                        if (info != null) {
                            deviceNameFlowData.emit(info)
                        }
                    } catch (e: Exception) {
                        AddDeviceLog.info(logTag(), "loadDbm e", e)
                    }
                    delay(2000)
                }
            }
        }
    }

    override fun onCleared() {
        // Clearing the flag lets the polling loop end on its next check, up to two seconds later.
        dbmRunning = false
        super.onCleared()
    }
}
