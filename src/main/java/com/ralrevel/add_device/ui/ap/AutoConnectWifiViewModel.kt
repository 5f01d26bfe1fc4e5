/*
 * Joins a device's hotspot Wi-Fi for a given serial number, then reports the outcome through
 * shared flows. A failed attempt emits a retry count. A successful join emits whether the device
 * is already initialized. startSearchHotWifi sets keepHotspot, and onCleared reads it to decide
 * whether Wi-Fi settings get cleared.
 */
package com.ralrevel.add_device.ui.ap

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

class AutoConnectWifiViewModel : BaseAddViewModel() {
    private var logTag = "SoftApAddModel"
    override val tag: String
        get() = logTag
    /**
     * Neither flow replays, so a value emitted while nothing collects is dropped; collectors must
     * subscribe before startSearchHotWifi runs.
     */
    private val mutableRetryCount = MutableSharedFlow<Int>()
    val retryCountFlow: SharedFlow<Int> = mutableRetryCount
    private val mutableHasInited = MutableSharedFlow<Boolean>()
    val hasInitedFlow: SharedFlow<Boolean> = mutableHasInited

    var wifiConnected = false
    var keepHotspot = false
    var searching = false
    var retryCount = 0

    fun startSearchHotWifi(
        PreWifiSSID: String,
        devPwd: String,
        sn: String
    ): Job = safeLaunchOnIo {
        AddDeviceLog.debug(tagOf(), "startSearchHotWifi PreWifiSSID:$PreWifiSSID devPwd:*** sn:$sn")
        // Once a join has succeeded, later calls return at once without touching Wi-Fi, unless the
        // device search after it failed.
        if (keepHotspot) return@safeLaunchOnIo
        showLoading()
        searching = true
        //去掉WiFi
        if (!SmbWifiHelper.isConnectedTo(AddDeviceContext.instance.app, sn)) {
            SmbWifiHelper.removeCurrentNetwork()
            delay(200)
        }
        // Any exception from the join counts as failure: keepHotspot becomes false and searching
        // is cleared.
        keepHotspot = try {
            connectDeviceHotWifiCompat(PreWifiSSID, devPwd, sn)
        } catch (e: Throwable) {
            AddDeviceLog.error(tagOf(), "startSearchHotWifi connectDeviceHotWifiCompat e:", e)
            false
        }
        if (!keepHotspot) {
            searching = false
            wifiConnected = false
            // Each failure increments and emits the counter, e.g. a third failed call emits 3;
            // nothing here resets it.
            retryCount++
            hideLoading()
            mutableRetryCount.emit(retryCount)
            return@safeLaunchOnIo
        }
        wifiConnected = true
        try {
            val netDevice = NearbySdkProvider.startSearchBySn(sn)
            // Any state other than 1 is reported as initialized.
            val hasInited = netDevice.deviceIntState != 1
            // Stored on AddDeviceFlowProvider before hasInited is emitted, so a collector reacting to
            // the emission can already read it.
            AddDeviceFlowProvider.setNetDevice(netDevice)
            AddDeviceLog.debug(tagOf(), "startSearchHotWifi checkDeviceInitialized hasInited:$hasInited")
            mutableHasInited.emit(hasInited)
        } catch (e: Throwable) {
            keepHotspot = false
            throw e
        } finally {
            searching = false
            hideLoading()
        }
    }
    @Suppress("DEPRECATION")
    private suspend fun connectDeviceHotWifiCompat(
        PreWifiSSID: String,
        devPwd: String,
        sn: String
    ): Boolean = withContext(Dispatchers.IO) {
        SmbWifiHelper.connectDeviceHotWifiCompat(
            AddDeviceContext.instance.app,
            PreWifiSSID,
            devPwd,
            sn
        )
    }

    override fun onCleared() {
        // Wi-Fi is cleared only when no hotspot join has succeeded; after a success the connection
        // is left in place.
        if (!keepHotspot) {
            SmbWifiHelper.clearWifi(AddDeviceContext.instance.app)
        }
        super.onCleared()
    }
}
