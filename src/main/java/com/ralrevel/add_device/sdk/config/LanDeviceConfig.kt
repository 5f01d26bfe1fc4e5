/*
 * Configures a device reached over the local network: prepare calls initNetSdkClientProxy, execute
 * returns checkInitDeviceAndConfig's result, and setDeviceWifi does nothing and returns true.
 */
package com.ralrevel.add_device.sdk.config

import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.LogTags

class LanDeviceConfig(
    private val model: DeviceModel
) : AbsDeviceWifiConfig(model) {

    override suspend fun prepare() {
       initNetSdkClientProxy()
    }

    override suspend fun execute(): Boolean {
        return checkInitDeviceAndConfig()
    }

    override suspend fun setDeviceWifi(): Boolean = true

    /**
     * Passes the password result and DHCP result to listener and opens cloud access only for
     * special devices; it returns true even when either step fails.
     */
    override suspend fun devicePwdConfirm(): Boolean {
        val setLoginCode = super.devicePwdConfirm()
        listener?.onPwdConfirmResult(setLoginCode, "devicePwdConfirm:$lastError")
        val openDeviceDHCP = openDeviceDHCP(deviceModel.getLoginCode())
        listener?.onDhcpResult(openDeviceDHCP, "devicePwdConfirm dhcp fail lastError:${proxy?.lastError}")
        AddDeviceLog.error(LogTags.tagOf(this@LanDeviceConfig), "devicePwdConfirm openDeviceDHCP success = $openDeviceDHCP")
        if(deviceModel.isSpecialDevice()) {
            openCloudAccess()
        }
        return true
    }

    /**
     * The base release runs before NearbySdkProvider.release.
     */
    override fun release() {
        super.release()
        NearbySdkProvider.release()
    }
}
