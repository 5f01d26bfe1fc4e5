/*
 * Configures a device found on the local network through a NetSdkClientProxy that is built from
 * the device's nearby-search record. checkInitDeviceAndConfig picks one of two paths. The first
 * initializes the device, sets the password, optionally enables extra features and then pushes
 * Wi-Fi settings. The second confirms the password and then pushes Wi-Fi settings. Subclasses must
 * call initNetSdkClientProxy first, because every proxy call is null-safe and, without a proxy,
 * quietly yields null, which counts as failure. Results go to the listener callbacks, and the
 * proxy is released at the end of every run but stays in its field.
 */
package com.ralrevel.add_device.sdk.config

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.sdk.nearby.lan.NetSdkClientProxy
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.ralrevel.extensions.LogTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 抽象出设备网络配置的部分
 */
abstract class AbsDeviceWifiConfig(val deviceModel: DeviceModel) : SdkConfig, SdkLifecycle {
    /**
     * Assigned only by initNetSdkClientProxy; until then every proxy call evaluates to null.
     */
    protected var proxy: NetSdkClientProxy? = null
        private set
    /**
     * Zero means no IP login was made. Only devicePwdConfirm sets it, outside test mode, and
     * setDeviceWifi passes it along as is.
     */
    private var deviceHandle = 0L

    protected var listener: SdkConfig.ConfigCallback? = null
        private set
    override fun setListener(listener: SdkConfig.ConfigCallback) {
        this.listener = listener
    }

    /**
     * The loginRole value serves as the account name in every proxy and bridge call.
     */
    protected val deviceId: String
        get() = deviceModel.getLoginRole()

    /**
     * Empty when there is no proxy or it reports no error.
     */
    protected val lastError: String
        get() = proxy?.lastError?.toString() ?: ""

    private suspend fun closeProxy() {
        proxy?.release()
    }

    override suspend fun isSsidValid(): Boolean {
        return deviceModel.getLoginCode().isNotEmpty()
    }

    override suspend fun prepareSearch() {
    }

    override suspend fun stopSearch() {
        withContext(Dispatchers.IO) {
            NearbySdkProvider.stopSearch()
        }
    }

    override suspend fun cleanupSearch() {
    }

    override fun isDeviceInited(): Boolean {
        return deviceModel.isLanMode()
    }

    override fun release() {
    }

    /**
     * Outside test mode this logs in by IP through the bridge, and a non-zero handle counts as
     * success. In test mode it asks the proxy to check the password instead. Any throwable is
     * logged and gives false.
     */
    protected open suspend fun devicePwdConfirm(): Boolean {
        try {
            if (!AddDeviceContext.testFlag) {
                // 通过IP登录设备获取句柄，句柄非0即校验通过
                deviceHandle = queryDeviceHandle()
                AddDeviceLog.info(LogTags.tagOf(this), "devicePwdConfirm handle:$deviceHandle ")
                return deviceHandle != 0L
            }
            return proxy?.checkDevPassword(deviceId, deviceModel.getLoginCode()) == true
        } catch (e: Throwable) {
            AddDeviceLog.error(LogTags.tagOf(this), "enableLCDevice catch ", e)
        }
        return false
    }

    /**
     * Reuses a cached nearbyLanDevice and queries by deviceSuffix only when none is cached; a null
     * query result makes the !! throw NullPointerException.
     */
    protected suspend fun initNetSdkClientProxy() {
        if (deviceModel.nearbyLanDevice == null) {
            deviceModel.nearbyLanDevice = NearbySdkProvider.startSearchBySn(
                deviceModel.deviceSuffix, true
            )
        }
        proxy = NearbySdkProvider.clientProxy(deviceModel.nearbyLanDevice!!)
    }

    /**
     * The password step runs even after init fails, so the listener always gets both the init and
     * the DHCP result before code 5 is thrown. Clearing loginCode and nearbyLanDevice forces a
     * fresh lookup next time and makes isSsidValid return false.
     */
    private suspend fun initAndSetup(): Boolean {
        val user = deviceModel.deviceSuffix // suffix
        val pass = deviceModel.getLoginCode()

        var initSuccess: Boolean? = null
        try {
            initSuccess = proxy?.initDevice(
                deviceId,
                user,
                pass,
                deviceModel.deviceSsid,
                deviceModel.deviceSerial
            )
        } catch (e: Throwable) {
            AddDeviceLog.error(LogTags.tagOf(this), "initAndSetup initDevice初始化设备失败", e)
            initSuccess = false
        }
        // A null result (no proxy) is reported as false.
        listener?.onInitResult(initSuccess == true, "initDevice:" + lastError)
        AddDeviceLog.info(LogTags.tagOf(this), "initAndSetup initDevice初始化设备$initSuccess")

        var dhcpSuccess = openDeviceDHCP(pass)
        listener?.onDhcpResult(dhcpSuccess, "dhcp fail lastError:" + proxy?.lastError)
        AddDeviceLog.info(LogTags.tagOf(this), "initAndSetup openDeviceDHCP success = $dhcpSuccess")
        if (initSuccess != true) {
            deviceModel.setLoginCode("")
            deviceModel.nearbyLanDevice = null
            throw DeviceConfigException(5, lastError)
        }
        // Reached only when initDevice returned true.
        deviceModel.markConfigStatusDone()

        // The enableLCDevice result is ignored here.
        if (AddDeviceContext.testFlag) {
            enableLCDevice(pass)
        }
        if (deviceModel.isSpecialDevice()) {
            openCloudAccess()
        }
        return setDeviceWifi()
    }

    protected suspend fun enableLCDevice(pwd: String): Boolean {
        try {
            return proxy?.setEnableLeChange(deviceId, pwd) == true
        } catch (e: Throwable) {
            AddDeviceLog.error(LogTags.tagOf(this), "enableLCDevice catch ", e)
        }
        return false
    }

    /**
     * When isLanMode is true the device goes through initAndSetup. Otherwise hasTcm skips password
     * confirmation, and a failed confirmation throws code 3. The finally block releases the proxy
     * on every exit, including exceptions.
     */
    protected suspend fun checkInitDeviceAndConfig(): Boolean {
        AddDeviceLog.info(LogTags.tagOf(this), "checkInitDeviceAndConfig")
        try {
            // 不需要初始化的走直接配置wifi的逻辑
            if (!deviceModel.isLanMode()) {
                AddDeviceLog.info(
                    LogTags.tagOf(this),
                    "checkInitDeviceAndConfig,not need Device Init"
                )

                if (!deviceModel.tcmFlagValue) {
                    if (devicePwdConfirm()) {
                        AddDeviceLog.info(
                            LogTags.tagOf(this),
                            "checkInitDeviceAndConfig,devicePwdConfirm true"
                        )
                        return setDeviceWifi()
                    } else {
                        AddDeviceLog.warn(
                            LogTags.tagOf(this),
                            "checkInitDeviceAndConfig,devicePwdConfirm false"
                        )
                        throw DeviceConfigException(3, lastError)
                    }
                } else {
                    AddDeviceLog.info(
                        LogTags.tagOf(this),
                        "checkInitDeviceAndConfig,isSupportTCM true"
                    )
                    return setDeviceWifi()
                }
            } else {
                return initAndSetup()
            }
        } finally {
            closeProxy()
        }
    }

    /**
     * Always returns true; the real outcome reaches the caller only through onWifiResult.
     * clearWifi runs only when setWifiConfig did not throw.
     */
    protected open suspend fun setDeviceWifi(): Boolean {
        var result: Boolean? = null
        try {
            result = proxy?.setWifiConfig(
                deviceHandle,
                deviceModel.addDeviceSsid,
                deviceModel.deviceNickname,
                deviceId,
                deviceModel.getLoginCode(),
                deviceModel.tcmFlagValue,
                deviceModel.isDoorDevice()
            )
            listener?.onWifiResult(result == true, "setDeviceWifi:" + lastError)
            SmbWifiHelper.clearWifi(AddDeviceContext.instance.app)
            AddDeviceLog.info(LogTags.tagOf(this), "setDeviceWifi result:$result ")
        } catch (e: Throwable) {
            listener?.onWifiResult(false, "setDeviceWifi e:" + lastError)
            AddDeviceLog.error(LogTags.tagOf(this), "setDeviceWifi catch ", e)
        }
        // 设置WiFi失败也会走成功流程
        return true
    }

    /**
     * The result is only logged, and a missing MAC is sent as an empty string.
     */
    protected suspend fun openCloudAccess() {
        var result: Boolean? = null
        try {
            val mac = deviceModel.nearbyLanDevice?.mac
            val userId = AddDeviceContext.deviceAddBridge.getDisplayMode(AddDeviceContext.instance.app)
            result = proxy?.openCloudAccess(userId, mac.orEmpty(), deviceModel.getLoginCode())
            AddDeviceLog.info(LogTags.tagOf(this), "openCloudAccess mac:$mac $result")
        } catch (e: Throwable) {
            AddDeviceLog.error(LogTags.tagOf(this), "openCloudAccess catch", e)
        }
    }

    /**
     * 打开设备DHCP
     */
    protected suspend fun openDeviceDHCP(pwd: String): Boolean {
        try {
            // Validates the password first and calls updateUserPassword only when validation
            // returns exactly false. For example, validate false then update true gives true. A
            // null from a missing proxy skips the update and gives false.
            var bVerify: Boolean? = null
            bVerify = proxy?.validateUserPassword(deviceId, pwd)
            if (bVerify == false) {
                bVerify = proxy?.updateUserPassword(deviceId, pwd)
            }
            return bVerify == true
        } catch (e: Throwable) {
            AddDeviceLog.error(LogTags.tagOf(this), "openDeviceDHCP catch ", e)
        }
        return false
    }

    /**
     * Not a suspend call, so the bridge runs on the caller's dispatcher. The IP falls back to an
     * empty string when it is null. If nearbyLanDevice is null the !! throws, and inside
     * devicePwdConfirm that becomes false.
     */
    internal fun queryDeviceHandle(): Long {
        return AddDeviceContext.deviceAddBridge.addDeviceByIp(
            deviceModel.nearbyLanDevice!!.ip ?: "",
            deviceModel.nearbyLanDevice!!.port,
            deviceId,
            deviceModel.getLoginCode()
        )
    }

    companion object {
    }
}
