/*
 * Runs the device checks for the cloud firmware-upgrade screen and turns their results into simple
 * booleans that are passed to caller-supplied callbacks. Most requests post true to showLoading
 * before they call the device service or the DeviceUpgradeChecker singleton, and post false once
 * the answer arrives. Status and upgrade requests count as successful only when the checker's
 * integer result equals 20000. The DeviceVersion that a status query returns supplies the
 * upgradeUrl that the start-upgrade methods send.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager
import upgrade.DeviceUpgradeChecker

class CloudUpgradeViewModel: ViewModel() {

    /**
     * Set to true when a request begins and false when it ends, always through postValue, because
     * writes come from IO threads and from checker callbacks.
     */
    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<Int>()

    /**
     * 查询设备电量信息和布防状态
     */
    fun queryArcAreaRoomInfo(deviceEntity: DeviceEntity?, callback: ((isSuccessful: Boolean, isEnable: Boolean, isLowBattery: Boolean) -> Unit)?) {
        // A null entity returns silently, so the callback is never invoked and loading is never
        // shown.
        deviceEntity ?: return
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val arcDeviceReq = ArcDeviceReq(deviceEntity.sn, deviceEntity.userName, deviceEntity.passWord)
                // Both requests start before either is awaited, so they run concurrently as
                // children of an inner scope; a request that throws fails only that scope, whose
                // exception the catch below takes.
                val (arcDeviceInfo, areaRoomBeanList) = coroutineScope {
                    val arcDeviceInfoDef = async{
                        AppManager.getDeviceServer().getArcDeviceInfos(listOf(arcDeviceReq), 30000)?.firstOrNull()
                    }
                    val areaRoomBeanDef = async {
                        AppManager.getDeviceApi().listAreaRooms(deviceEntity.sn, deviceEntity.userName, deviceEntity.passWord, 30000)
                    }
                    arcDeviceInfoDef.await() to areaRoomBeanDef.await()
                }
                // A null from either request is reported as failure, the same as an exception.
                if (arcDeviceInfo != null && areaRoomBeanList != null) {
                    val tempAreaRoomBeanList = ArrayList<AreaRoomBean>()
                    for (areaRoomBean in areaRoomBeanList) {
                        // The match is case-insensitive and needs isEnable. For example, an
                        // enabled room in mode "P1" counts, but a disabled "T" room does not.
                        if (areaRoomBean.isEnable && ("p1".equals(areaRoomBean.mode, true) || "T".equals(areaRoomBean.mode, true))) {
                            tempAreaRoomBeanList.add(areaRoomBean)
                        }
                    }
                    // Any matching room makes the result true. It is passed to the callback as
                    // isEnable.
                    val isDefence = tempAreaRoomBeanList.isNotEmpty()
                    // Only powerType 1 can be low. For example, 20 percent is low and 21 is not.
                    val isLowBattery = arcDeviceInfo.powerType == 1 && arcDeviceInfo.batteryPercent <= 20
                    LogUtil.i("blue", "CloudUpgradeViewModel queryArcAreaRoomInfo isDefence = $isDefence, isLowBattery = $isLowBattery")
                    // The callback is switched to the main dispatcher so it can touch UI state.
                    launch(Dispatchers.Main) {
                        callback?.invoke(true, isDefence, isLowBattery)
                    }
                } else {
                    launch(Dispatchers.Main) {
                        callback?.invoke(false, false, false)
                    }
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false, false)
                }
            }
            // Reached after the success, null and exception paths alike. The callback launches are
            // child coroutines and may run after this line.
            showLoading.postValue(false)
        }
    }

    /**
     * 查询设备状态
     * @param deviceEntity 设备实体
     * @param channelNum 查询指定通道
     */
    fun queryChannelDeviceStatus(deviceEntity: DeviceEntity?, channelNum: Int?, callback: ((result: Boolean, deviceVersion: DeviceVersion?) -> Unit)?) {
        deviceEntity ?: return
        // A null channel number also returns without invoking the callback.
        channelNum ?: return
        showLoading.postValue(true)
        // Loading is cleared before the callback runs. On any result other than 20000 the
        // deviceVersion is dropped and null is passed.
        DeviceUpgradeChecker.getInstance().queryChannelDeviceStatus(deviceEntity, channelNum) { result: Int, status: String?, progress: String?, deviceVersion: DeviceVersion? ->
            LogUtil.i("blue", "CloudUpgradeViewModel queryDeviceStatus result = $result, status = $status, progress = $progress, deviceVersion = $deviceVersion")
            showLoading.postValue(false)
            if (result == 20000) {
                callback?.invoke(true, deviceVersion)
            } else {
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 查询设备状态
     * @param deviceEntity 设备实体
     */
    fun queryDeviceStatus(deviceEntity: DeviceEntity?, callback: ((result: Boolean, deviceVersion: DeviceVersion?) -> Unit)?) {
        deviceEntity ?: return
        showLoading.postValue(true)
        // Same flow as the channel query, but it uses only the device.
        DeviceUpgradeChecker.getInstance().queryDeviceStatus(deviceEntity) { result: Int, status: String?, progress: String?, deviceVersion: DeviceVersion? ->
            LogUtil.i("blue", "CloudUpgradeViewModel queryDeviceStatus result = $result, status = $status, progress = $progress, deviceVersion = $deviceVersion")
            showLoading.postValue(false)
            if (result == 20000) {
                callback?.invoke(true, deviceVersion)
            } else {
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 查询升级状态
     */
    fun queryUpgradeProgress(deviceEntity: DeviceEntity?, mChannelSN: String?, callback: ((result: Boolean, version: String?, status: String?, percent: String?) -> Unit)?) {
        deviceEntity ?: return
        // An NVR device with a non-empty channel SN is queried per channel. Every other device is
        // queried by its own SN. No loading indicator is posted here.
        if (deviceEntity.isNVRDevice && !TextUtils.isEmpty(mChannelSN)){
            DeviceUpgradeChecker.getInstance().queryChannelUpgradeProgress({ result: Int, version: String?, status: String?, percent: String? ->
                LogUtil.i("blue", "CloudUpgradeViewModel queryUpgradeProgress result = $result, version = $version, status = $status, percent = $percent")
                // Unlike the status queries, failure still forwards version, status and percent.
                if (result == 20000) {
                    callback?.invoke(true, version, status, percent)
                } else {
                    callback?.invoke(false, version, status, percent)
                }
            }, deviceEntity.sn, mChannelSN)
        } else {
            DeviceUpgradeChecker.getInstance().queryUpgradeProgress({ result: Int, version: String?, status: String?, percent: String? ->
                LogUtil.i("blue", "CloudUpgradeViewModel queryUpgradeProgress result = $result, version = $version, status = $status, percent = $percent")
                if (result == 20000) {
                    callback?.invoke(true, version, status, percent)
                } else {
                    callback?.invoke(false, version, status, percent)
                }
            }, deviceEntity.sn)
        }
    }

    fun startChannelUpgrade(deviceEntity: DeviceEntity?, deviceVersion: DeviceVersion?, channelSN: String?,
        upgradeCallback: ((result: Boolean) -> Unit)?) {
        deviceEntity ?: return
        deviceVersion ?: return
        showLoading.postValue(true)
        // The upgradeUrl comes from the DeviceVersion. onUpgradeResult clears loading whatever the
        // outcome.
        DeviceUpgradeChecker.getInstance().startChannelUpgrade({ result: Int ->
            onUpgradeResult(result, upgradeCallback)
        }, deviceEntity.sn, deviceVersion.upgradeUrl, channelSN)
    }

    fun startDeviceUpgrade(deviceEntity: DeviceEntity?, deviceVersion: DeviceVersion?,
        upgradeCallback: ((result: Boolean, resultCode: Int) -> Unit)?) {
        deviceEntity ?: return
        deviceVersion ?: return
        showLoading.postValue(true)
        // Unlike the channel upgrade, the raw result code is also handed back to the caller.
        DeviceUpgradeChecker.getInstance().startDeviceUpgrade({ result: Int ->
            onUpgradeResultWithCode(result, upgradeCallback)
        }, deviceEntity.sn, deviceVersion.upgradeUrl)
    }


    /**
     * Reads only the first electricity entry. Returns -1 when the object or its list is null or
     * the value is not all digits. For example, "85" gives 85 and "85%" gives -1.
     */
    private fun parseBatteryPercent(solarIpcElectricity: SolarIpcElectricity?): Int {
        var result = -1
        if (solarIpcElectricity?.electricities != null && solarIpcElectricity.electricities[0] != null &&
            TextUtils.isDigitsOnly(solarIpcElectricity.electricities[0].electric)) {
            result = solarIpcElectricity.electricities[0].electric.toInt()
        }
        return result
    }

    /**
     * Maps the first entry's type case-insensitively: "adapter" gives 0, "battery" gives 1,
     * "batteryAdapter" gives 2, and anything else, or missing data, gives -1.
     */
    private fun parsePowerType(solarIpcElectricity: SolarIpcElectricity?): Int {
        var powerType = -1
        if (solarIpcElectricity?.electricities != null && solarIpcElectricity.electricities[0] != null) {
            if ("adapter".equals(solarIpcElectricity.electricities[0].type, true)) {
                powerType = 0
            } else if ("battery".equals(solarIpcElectricity.electricities[0].type, true)) {
                powerType = 1
            } else if ("batteryAdapter".equals(solarIpcElectricity.electricities[0].type, true)) {
                powerType = 2
            }
        }
        return powerType
    }

    /**
     * Clears loading before reporting, so the indicator goes off on success and on failure.
     */
    private fun onUpgradeResult(result: Int, upgradeCallback: ((result: Boolean) -> Unit)?) {
        showLoading.postValue(false)
        if (result == 20000) {
            upgradeCallback?.invoke(true)
        } else {
            upgradeCallback?.invoke(false)
        }
    }

    /**
     * Passes the result through, so the caller can tell codes other than 20000 apart.
     */
    private fun onUpgradeResultWithCode(result: Int, upgradeCallback: ((result: Boolean, resultCode: Int) -> Unit)?) {
        showLoading.postValue(false)
        if (result == 20000) {
            upgradeCallback?.invoke(true,  result)
        } else {
            upgradeCallback?.invoke(false, result)
        }
    }

    fun getDeviceVoiceCanUpgrade(deviceId: String, callback: ((result: Boolean) -> Unit)?) {
        // No loading indicator is shown for this request.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The response's data field becomes the callback result directly.
                    val result = DeviceConfigApi.deviceVoiceCanUpgrade(deviceId).data
                    LogUtil.d("Retrofit", "deviceVoiceCanUpgrade data == $result")
                    launch(Dispatchers.Main) {
                        callback?.invoke(result)
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * The entity is non-null here, so there is no early return. The power query is converted with
     * toDevice.
     */
    fun queryDevicePowerInfo(deviceEntity: DeviceEntity, callback: ((isSuccess: Boolean, isLowBattery: Boolean) -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading.postValue(true)
            try {
                val solarIpcElectricity = AppManager.getDeviceServer().getSolarIpcElectricity(deviceEntity.toDevice(), 30000)
                // Both values share -1 as the meaning of unknown or unreadable.
                val powerType: Int = parsePowerType(solarIpcElectricity)
                val batteryPercent: Int = parseBatteryPercent(solarIpcElectricity)
                LogUtil.i("blue", "CloudUpgradeViewModel queryDevicePowerInfo powerType = $powerType, batteryPercent = $batteryPercent")
                // Low only when both values are known, the power type is not 0 and the percent is
                // at most 20. For example, type 2 at 10 is low, type 0 at 5 is not, and -1 for
                // either value is not.
                val isLowBattery = batteryPercent != -1 && powerType != -1 && powerType != 0 && batteryPercent <= 20
                LogUtil.i("blue", "CloudUpgradeViewModel queryDevicePowerInfo isLowBattery = $isLowBattery")
                launch(Dispatchers.Main) {
                    callback?.invoke(true, isLowBattery)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    callback?.invoke(false, false)
                }
            }
            // Runs after both paths, so loading always ends.
            showLoading.postValue(false)
        }
    }
}
