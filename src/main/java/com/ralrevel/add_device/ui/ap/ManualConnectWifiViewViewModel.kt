/*
 * Joins the device hotspot on a main-dispatcher coroutine. On success it queries the device and
 * emits through resultFlow whether the device is initialized. keepHotspot again decides in
 * onCleared whether Wi-Fi is cleared.
 */
package com.ralrevel.add_device.ui.ap

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.SmbWifiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ManualConnectWifiViewViewModel : BaseAddViewModel() {

    var wifiConnected = false
    var keepHotspot = false
    var searching = false

    private val mutableResult = MutableSharedFlow<Boolean>()
    val resultFlow: SharedFlow<Boolean> = mutableResult

    fun startSearchHotWifi(
        PreWifiSSID: String,
        scCode: String,
        sn: String
    ): Job = safeLaunchOnMain {
        if (keepHotspot) return@safeLaunchOnMain
        showLoading()
        searching = true
        // keepHotspot takes the boolean returned by connectDeviceHotWifi, and is false
        // if the call throws.
        keepHotspot = try {
            SmbWifiHelper.connectDeviceHotWifiCompat(
                AddDeviceContext.instance.app,
                PreWifiSSID,
                scCode,
                sn
            )
        } catch (e: Throwable) {
            false
        }
        // On failure nothing is emitted, so resultFlow collectors see no value for that attempt.
        if (!keepHotspot) {
            searching = false
            wifiConnected = false
            hideLoading()
            return@safeLaunchOnMain
        }
        wifiConnected = true

        try {
            val bd = NearbySdkProvider.startSearchBySn(sn)
            // Any state other than 1 counts as initialized.
            val hasInited = bd.deviceIntState != 1
            AddDeviceFlowProvider.setNetDevice(bd)
            mutableResult.emit(hasInited)
        } catch (e: Throwable) {
            keepHotspot = false
            throw e
        } finally {
            searching = false
            hideLoading()
        }
    }

    override fun onCleared() {
        if (!keepHotspot) {
            SmbWifiHelper.clearWifi(AddDeviceContext.instance.app)
        }
        super.onCleared()
    }
}
