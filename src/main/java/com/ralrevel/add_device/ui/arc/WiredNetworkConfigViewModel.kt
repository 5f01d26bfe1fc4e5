/*
 * Logs in to the device picked earlier in the add-device flow, reads whether it supports automatic
 * DNS and its current wired settings, and later writes edited settings back. loadConfig must run
 * first, because saveWiredConfig reuses the session id it stores.
 */
package com.ralrevel.add_device.ui.arc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.sdk.nearby.ArcWiredConfigBean
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel
import com.ralrevel.add_device.ui.base.BaseAddViewModel

class WiredNetworkConfigViewModel : BaseAddViewModel() {
    /**
     * Zero until loadConfig logs in; a zero login result also stops loadConfig before anything is
     * posted.
     */
    var sessionId = 0L

    /**
     * Read once at construction; the !! throws if the flow holds no network device model yet.
     */
    var netDeviceModel: NetDeviceModel = AddDeviceFlowProvider.deviceModel.nearbyLanDevice!!
        private set

    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = resultLiveData

    private val configLiveData = MutableLiveData<ArcWiredConfigBean?>()
    val config: LiveData<ArcWiredConfigBean?> = configLiveData

    private suspend fun querySessionId(): Long {
        return NearbySdkProvider.clientProxy(netDeviceModel).login(
            AddDeviceFlowProvider.deviceModel.getLoginRole(),
            AddDeviceFlowProvider.deviceModel.getLoginCode()
        )
    }

    fun loadConfig() {
        runLoadingBackgroundErrorToast {
            sessionId = querySessionId()
            // With no session, neither result nor config receives a value.
            if (sessionId == 0L) return@runLoadingBackgroundErrorToast
            val isSupport = NearbySdkProvider.clientProxy(netDeviceModel).isSupportDnsAutoGet(sessionId)
            resultLiveData.postValue(isSupport)
            // A null config is skipped, so config keeps its previous value.
            NearbySdkProvider.clientProxy(netDeviceModel).getWiredConfig(sessionId)?.run {
                configLiveData.postValue(this)
            }
        }
    }

    fun saveWiredConfig(arcWiredConfigBean: ArcWiredConfigBean?, callback: ((Boolean) -> Unit)?) {
        runLoadingBackgroundErrorToast {
            // Relies on the sessionId stored by loadConfig; the callback gets the device's save
            // result from inside the same wrapped block.
            val result = NearbySdkProvider.clientProxy(netDeviceModel).saveWiredConfig(sessionId, arcWiredConfigBean)
            callback?.invoke(result)
        }
    }
}
