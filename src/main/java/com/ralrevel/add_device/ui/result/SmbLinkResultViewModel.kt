/*
 * Drives the result screen shown after a device is linked: it saves the device name and, when the
 * debug flag is set, the local daylight-saving record, then routes the flow to the Wi-Fi or router
 * page or starts adding channels. Callers must call setDeviceName before any save, and
 * loadLocalDstRecord or setLocalDstRecord before a time-zone save. save chains saveName and
 * saveDmssTimeZone, and experience and addChannels go on only when it returns true. Channels and
 * link configs reach the UI through shared flows, the record through LiveData, and the countdown
 * through a StateFlow.
 */
package com.ralrevel.add_device.ui.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.devicecontrol.LocalDstRecord
import app.devicecontrol.RouterServices
import com.fendarel.RouterProviders
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.AddDeviceNavigator
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.TAG as tag
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class SmbLinkResultViewModel : BaseAddViewModel() {
    /**
     * Holds the remaining seconds of the countdown; it stays at 0 until startCountdown runs.
     */
    private val _countdownSeconds = MutableStateFlow(0L)
    val countdownSecondsFlow: StateFlow<Long> = _countdownSeconds
    /**
     * Read fresh from the device model on each access, so startCountdown always uses the current
     * poll interval.
     */
    val countdownMinutes
        get(): Int {
            return deviceModel.getPollInterval()
        }
    private var countdownJob: Job? = null
    /**
     * The shared flows have no replay, so a channel list or link config emitted while nothing
     * collects is not delivered later.
     */
    private val mutableChannels = MutableSharedFlow<List<LinkedChanelEntity>>()
    val channels: SharedFlow<List<LinkedChanelEntity>> = mutableChannels
    private val mutableLinkConfig = MutableSharedFlow<SmbChannelLinkConfig>()
    val linkConfig: SharedFlow<SmbChannelLinkConfig> = mutableLinkConfig
    val deviceModel: DeviceModel = AddDeviceFlowProvider.deviceModel
    private val mutableLocalDstRecord = MutableLiveData<LocalDstRecord?>()
    val localDstRecord: LiveData<LocalDstRecord?> = mutableLocalDstRecord
    /**
     * Starts empty, so save refuses with a toast until setDeviceName supplies a value.
     */
    private var deviceName: String = ""

    /**
     * The time zone is attempted only after the name succeeds, and each failure shows its own
     * toast; the finally block hides loading on every return and on exceptions.
     */
    suspend fun save(): Boolean {
        if (deviceName.isEmpty()) {
            toast(StringResourceIds.emptyDeviceName)
            return false
        }
        showLoading()
        try {
            if (saveName()) {
                if (saveDmssTimeZone()) {
                    return true
                } else {
                    toast(StringResourceIds.common_msg_save_cfg_failed)
                    return false
                }
            } else {
                toast(StringResourceIds.cloud_device_modify_dev_name_fail)
                return false
            }
        } finally {
            hideLoading()
        }
    }

    // Saves the name and the time zone settings, ignoring whether they succeed.
    private suspend fun saveIgnoreResult() {
        showLoading()
        try {
            saveName()
            saveDmssTimeZone()
        } finally {
            hideLoading()
        }
    }

    /**
     * With the debug flag off this counts as success without any call; with it on, a failed
     * setTimeZone fails the whole save.
     */
    private suspend fun saveDmssTimeZone(): Boolean {
        if (AddDeviceContext.debugFlag.not()) {
            return true
        }
        val timeZoneStart = System.currentTimeMillis()
        val timeZoneResult = setTimeZone()
        AddDeviceLog.debug(
            tag,
            "save",
            "setTimeZone result=$timeZoneResult 耗时: ${System.currentTimeMillis() - timeZoneStart}"
        )
        if (timeZoneResult.not()) {
            return false
        }
        val record = mutableLocalDstRecord.value ?: return true
        // A failure to push the daylight saving record does not fail the save.
        try {
            val recordStart = System.currentTimeMillis()
            setRemoteLocalDstRecord(record)
            AddDeviceLog.debug(
                tag,
                "save",
                "setRemoteLocalDstRecord result=true 耗时: ${System.currentTimeMillis() - recordStart}"
            )
        } catch (e: Throwable) {
            AddDeviceLog.error(tag, "save setRemoteLocalDstRecord error", e)
        }
        return true
    }

    private suspend fun saveName(): Boolean {
        // When the name equals the value returned by getWifiPassword, no request is sent and the
        // step counts as done.
        if (deviceName == deviceModel.deviceName) return true
        try {
            val start = System.currentTimeMillis()
            val result = DeviceAddBizRepository.modifyDevName(deviceModel.deviceSuffix, deviceName)
            AddDeviceLog.debug(
                tag,
                "save",
                "modifyDevName result=$result 耗时: ${System.currentTimeMillis() - start}"
            )
            if (result) {
                // Storing the new name here makes a later save with the same name skip the
                // request.
                deviceModel.deviceName = deviceName
                // The device joined the phone's store and the home list under its bind-time name
                // at the flow's end: both take the name given.
                withContext(Dispatchers.IO) {
                    DeviceDao.getCurrentUserInstance().updateDeviceName(deviceModel.deviceSuffix, deviceName)
                }
                RouterProviders.homeProvider.updateDeviceName(deviceModel.deviceSuffix, true, deviceName)
                return true
            }
        } catch (e: Throwable) {
            AddDeviceLog.error(tag, "save modifyDevName error", e)
        }
        return false
    }

    private suspend fun setRemoteLocalDstRecord(localDstRecord: LocalDstRecord) {
        withContext(Dispatchers.IO) {
            AddDeviceContext.deviceAddBridge.saveRecord(localDstRecord)
        }
    }


    fun loadChannels() {
        // A null channel list from the repository ends the block without emitting anything.
        runLoadingBackgroundErrorToast {
            val channelList = DeviceAddBizRepository.getSmbDeviceChannelList(
                deviceModel.deviceSuffix
            )
                ?: return@runLoadingBackgroundErrorToast
            mutableChannels.emit(channelList)
        }
    }

    /**
     * Navigation to the Wi-Fi page happens whatever the save results were.
     */
    suspend fun backAndSave() {
        showLoading()
        saveIgnoreResult()
        AddDeviceFlowProvider.asDeviceStateFlow().navigateToPage(AddDeviceNavigator.Page.WifiPage)
        hideLoading()
    }

    fun loadLocalDstRecord() {
        // With the debug flag off the record is left unchanged, so a record given through
        // setLocalDstRecord stays.
        if (AddDeviceContext.debugFlag.not()) {
            return
        }
        // Assigning LiveData.value directly must happen on the main thread.
        mutableLocalDstRecord.value = AddDeviceContext.deviceAddBridge.getLocalRecord()
    }

    fun setLocalDstRecord(localDstRecord: LocalDstRecord) {
        mutableLocalDstRecord.value = localDstRecord
    }

    private suspend fun setTimeZone(): Boolean = withContext(Dispatchers.IO) {
        // With no record loaded this returns false, so a save with the debug flag on fails until a
        // record is loaded or set.
        val localRecord = localDstRecord.value ?: return@withContext false
        AddDeviceContext.deviceAddBridge.saveLocalRecord(
            localDstRecord = localRecord,
            areaIndex = deviceModel.timeZoneId ?: 0,
            deviceSN = deviceModel.deviceSuffix,
            sourceType = deviceModel.serialNumber ?: ""
        )
    }

    /**
     * Routes to the Wi-Fi page when isSaveAllowed holds and to the router page otherwise, but only
     * after a successful save.
     */
    suspend fun experience() {
        if (save().not()) {
            return
        }
        if (isSaveAllowed()) {
            AddDeviceFlowProvider.asDeviceStateFlow().navigateToPage(AddDeviceNavigator.Page.WifiPage)
        } else {
            AddDeviceFlowProvider.asDeviceStateFlow().navigateToPage(AddDeviceNavigator.Page.RouterPage)
        }
    }

    fun isSaveAllowed(): Boolean {
        // For example, with the debug flag off and no WLAN search support this is false even for a
        // device whose isSpecialDevice is true.
        return (AddDeviceContext.debugFlag || deviceModel.supportsWlanSearch()) && isWifiDevice()
    }

    fun isWifiDevice(): Boolean = deviceModel.isSpecialDevice()

    suspend fun addChannels() {
        // Nothing runs unless the save succeeds and the device passes isSaveAllowed.
        if (save().not() || isSaveAllowed().not()) {
            return
        }
        // Fetch the device info once if it is not known yet.
        val deviceEntity = deviceModel.deviceEntity ?: withContext(Dispatchers.IO) {
            try {
                deviceModel.deviceEntity =
                    RouterServices.getAppBridge().loadDevice(
                        deviceModel.deviceSuffix
                    )
                deviceModel.deviceEntity
            } catch (e: Exception) {
                AddDeviceLog.error(tag, "getSingleDeviceInfo", e)
                null
            }
        }
        if (deviceEntity == null) {
            toast(StringResourceIds.mobile_common_bec_operate_fail)
            return
        }
        // Devices with WLAN search get a link config built from the device entity; the others get
        // their channel list loaded instead.
        if (deviceModel.supportsWlanSearch()) {
            mutableLinkConfig.emit(
                SmbChannelLinkConfig.Builder()
                    .channelNum(deviceEntity.channels?.size ?: 0)
                    .maxChannelCount(deviceEntity.maxChannelNum)
                    .devUserName(deviceEntity.userName ?: deviceModel.getLoginRole())
                    .devPwd(deviceEntity.dmssPasssword ?: deviceModel.getLoginCode())
                    .sn(deviceEntity.sn)
                    .wifiNvr(true)
                    .build()
            )
        } else {
            loadChannels()
        }
    }

    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun startCountdown() {
        // Cancelling the previous job keeps a single loop writing the remaining seconds.
        countdownJob?.cancel()
        // For example, a poll interval of 5 gives 300000 ms, so the first value published is 300.
        val durationMillis = countdownMinutes * 60 * 1000L
        val endTime = System.currentTimeMillis() + durationMillis
        _countdownSeconds.value = durationMillis / 1000
        // Publishes the remaining seconds once per second until the end time is reached.
        countdownJob = runInBackground {
            while (true) {
                // Deriving the value from the fixed end time keeps delay drift from building up;
                // integer division truncates, so 299.6 seconds left shows 299, and the clamp keeps
                // the value from going below 0.
                val remaining = ((endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                _countdownSeconds.value = remaining
                if (remaining <= 0L) break
                delay(1_000)
            }
        }

    }

    override fun onCleared() {
        // Stops the countdown loop so it no longer writes to the flow once the view model is
        // cleared.
        countdownJob?.cancel()
        super.onCleared()
    }

    companion object
}
