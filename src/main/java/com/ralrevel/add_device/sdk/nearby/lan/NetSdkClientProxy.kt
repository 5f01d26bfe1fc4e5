/*
 * Wraps a NetDeviceInitializer in suspend functions so that coroutine code can check passwords,
 * initialize, log in to and configure a LAN device. Direct calls run inside withContext, on IO or,
 * for the password-spec check, on Default. The callback-based calls suspend until
 * DevPasswordCallback or WifiConfigCallback resumes them. One lazily built initializer serves
 * every call, so lastError reflects whichever call touched it last.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.sdk.nearby.ArcWiredConfigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class NetSdkClientProxy(
    val netDeviceModel: NetDeviceModel,
) {

    /**
     * The initializer is built on first access, so constructing the proxy never reads
     * AddDeviceContext, and later calls reuse the same instance.
     */
    private val netSdkClient by lazy {
        NetDeviceInitializer(AddDeviceContext.instance.app, netDeviceModel)
    }

    /**
     * This is read at each access and never cached, which lets WifiConfigCallback include the
     * error current when a rejection arrives.
     */
    val lastError
        get() = netSdkClient.getLastError()

    suspend fun checkInitPwdSpecification(
        newPwd: String?,
    ): Boolean = withContext(Dispatchers.Default) {
        netSdkClient.isInitPasswordValid(newPwd.orEmpty())
    }

    suspend fun getWiredConfig(loginHandle: Long): ArcWiredConfigBean? =
        withContext(Dispatchers.IO) {
            netSdkClient.getDhcpConfig(loginHandle)
        }

    suspend fun initDevice(
        deviceUser: String?,
        sn: String?,
        password: String?,
        contactStr: String?,
        phone: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        netSdkClient.initDevice(deviceUser.orEmpty(), sn.orEmpty(), password.orEmpty(), contactStr, phone)
    }

    /**
     * The coroutine stays suspended until the SDK invokes the callback. No cancellation handler is
     * registered, so a result that arrives after cancellation is dropped by the callback's guard.
     */
    suspend fun checkDevPassword(deviceUser: String?, devPassword: String?): Boolean =
        suspendCancellableCoroutine {
            netSdkClient.checkDevPassword(
                deviceUser.orEmpty(),
                devPassword.orEmpty(),
                DevPasswordCallback(it)
            )
        }

    suspend fun isSupportDnsAutoGet(loginHandle: Long): Boolean = withContext(Dispatchers.IO) {
        netSdkClient.isSupportDnsAutoGet(loginHandle)
    }

    suspend fun login(deviceUser: String?, password: String?): Long = withContext(Dispatchers.IO) {
        netSdkClient.loginDevice(deviceUser.orEmpty(), password.orEmpty())
    }

    suspend fun openCloudAccess(
        emVideoStandard: Int,
        deviceMac: String?,
        devPwd: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        // Both leading flags are fixed to true and the user is fixed to "admin", so only the video
        // standard, MAC and password come from the caller.
        netSdkClient.openCloudAccess(
            true,
            true,
            emVideoStandard,
            deviceMac.orEmpty(),
            "admin",
            devPwd.orEmpty()
        )
    }

    /**
     * There is no withContext here, so this call runs on whatever dispatcher the caller is using.
     */
    suspend fun validateUserPassword(deviceUser: String?, pwd: String?): Boolean =
        netSdkClient.openDeviceDhcp(deviceUser.orEmpty(), pwd.orEmpty())

    suspend fun updateUserPassword(deviceUser: String?, pwd: String?): Boolean =
        netSdkClient.openDeviceDhcpV2(deviceUser.orEmpty(), pwd.orEmpty())

    suspend fun saveWiredConfig(
        loginHandle: Long,
        arcWiredConfigBean: ArcWiredConfigBean?,
    ): Boolean = withContext(Dispatchers.IO) {
        netSdkClient.setDhcpConfig(loginHandle, arcWiredConfigBean)
    }

    suspend fun release() {
        netSdkClient.setCurrentTime()
    }

    suspend fun setWifiConfig(
        loginHandle: Long,
        ssid: String?,
        wifiPwd: String?,
        deviceUser: String?,
        devPwd: String?,
        isSupportAddBySc: Boolean,
        isVto: Boolean,
    ): Boolean = suspendCancellableCoroutine {
        netSdkClient.setWifiConfig(
            loginHandle,
            ssid.orEmpty(),
            wifiPwd.orEmpty(),
            deviceUser.orEmpty(),
            devPwd.orEmpty(),
            WifiConfigCallback(it, this),
            isSupportAddBySc,
            isVto
        )
    }

    suspend fun setEnableLeChange(deviceUser: String?, pwd: String?): Boolean =
        withContext(Dispatchers.IO) {
            netSdkClient.loginCloudDevice(deviceUser.orEmpty(), pwd.orEmpty())
        }
}
