/*
 * Runs one Wi-Fi configuration for a device model through an SdkConfig chosen by add type, and
 * forwards lifecycle calls to it. initWifiConfig must run first. Until then, onPrepare and
 * onResume do nothing, setListener and startConfig are skipped, and realConfig fails on the
 * uninitialised property.
 */
package com.ralrevel.add_device.link

import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.config.ConfigLifecycle
import com.ralrevel.add_device.sdk.config.SdkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//配网请求类 真正配网发起
internal class NearbyClient(
    private val addType: Int, private val deviceModel: DeviceModel, private val pwdProvide: WifiInfoProvider
) : ConfigLifecycle {
    private lateinit var deviceWifiConfig: SdkConfig
    private var configDelegate: ConfigLifecycle? = null

    override suspend fun onPrepare() {
        configDelegate?.onPrepare()
    }
    internal fun initWifiConfig() {
        // This throws if the factory returns null for this addType. The cast also throws if the
        // config is not a ConfigLifecycle.
        deviceWifiConfig = SdkConfig.Factory.create(addType, deviceModel)!!
        configDelegate = deviceWifiConfig as ConfigLifecycle
    }

    override suspend fun onResume() {
        configDelegate?.onResume()
    }

    /**
     * Runs on the Default dispatcher in a fixed order. prepare runs first. A login code is set
     * from pwdProvide only when checkWifi returns false. finish then runs in every case.
     */
    suspend fun realConfig() = withContext(Dispatchers.Default) {
        deviceWifiConfig.prepare()
        if (!deviceWifiConfig.isSsidValid()) {
            if (!deviceWifiConfig.isDeviceInited()) {
                deviceModel.setLoginCode(pwdProvide.getWifiPassword())
            } else {
                deviceModel.setLoginCode(pwdProvide.getSsid())
            }
        }
        deviceWifiConfig.execute()
    }

    internal fun release() {
        if (::deviceWifiConfig.isInitialized) {
            deviceWifiConfig.release()
        }
    }
    fun setListener(listener: SdkConfig.ConfigCallback) {
        if (::deviceWifiConfig.isInitialized) {
            deviceWifiConfig.setListener(listener)
        }
    }

    suspend fun startConfig() {
        if (::deviceWifiConfig.isInitialized) {
            deviceWifiConfig.prepareSearch()
        }
    }

}
