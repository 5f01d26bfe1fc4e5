/*
 * One way of handing a device its network settings (a configuration "SDK"): the link step's
 * NearbyClient prepares it, checks whether the device password is known, runs it and releases it;
 * the results of its steps reach a ConfigCallback. Factory picks the configuration for an add type
 * (the codes SmbChooseAddTypeActivity lists).
 */
package com.ralrevel.add_device.sdk.config

import com.ralrevel.add_device.data.model.DeviceModel

interface SdkConfig {
    fun setListener(listener: ConfigCallback)

    /** Looks up what the configuration needs (the device on the LAN). */
    suspend fun prepare()

    /** True when the device password the configuration sends is known. */
    suspend fun isSsidValid(): Boolean

    /** True when the device still has to be initialised (it has no password yet). */
    fun isDeviceInited(): Boolean

    suspend fun prepareSearch()
    suspend fun stopSearch()
    suspend fun cleanupSearch()

    /** Runs the configuration; false when it failed. */
    suspend fun execute(): Boolean

    fun release()

    /**
     * Results of the configuration's steps; each carries whether the step succeeded and a message
     * with the SDK's last error.
     */
    interface ConfigCallback {
        fun onWifiResult(result: Boolean, msg: String)
        fun onPwdConfirmResult(result: Boolean, msg: String)
        fun onDhcpResult(result: Boolean, msg: String)
        fun onInitResult(result: Boolean, msg: String)
    }

    object Factory {
        /**
         * The LAN way (2) configures the device over the local network, the Bluetooth way (4)
         * hands it the Wi-Fi over Bluetooth; the others have none.
         */
        fun create(addType: Int, deviceModel: DeviceModel): SdkConfig? = when (addType) {
            2 -> LanDeviceConfig(deviceModel)
            4 -> BluetoothDeviceConfig(deviceModel)
            else -> null
        }
    }
}
