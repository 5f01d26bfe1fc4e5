/*
 * Talks to a device through the NetSDK web-transmit call to read and write its network settings,
 * and picks the login handle those calls run under. getLoginHandle2 chooses a cloud or a local
 * handle, and its login id is then passed to getDomainName or sendMtuConfig. Both send a request
 * built by NetworkConfigRequests and, on failure, log the SDK's last error. getLoginId probes a
 * domain through the open SDK.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginHandle
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StringUtility
import com.open.opensdk.LCOpenSDK_LoginManager
import session.AppManager

class DeviceNetworkApiImpl : CloudMtuModel{
    override fun getDomainName(hLoginID: Long): String? {
        val request: ByteArray? = NetworkConfigRequests.buildGetConfigBody()
        // Fixed 10 KiB reply buffer that the SDK fills with the device's answer, using a timeout
        // argument of 10000.
        val reponse = ByteArray(10 * 1024)
        val iswebfun: Boolean = INetSDK.TransmitInfoForWeb(hLoginID, request, reponse, 10000)
        // The reply is converted before the result is checked but returned only on success; a
        // failed call gives null.
        val res = StringUtility.byteArray2String(reponse)
        if (!iswebfun) {
            // Only the low 16 bits of the SDK's last error are logged.
            LogHelper.d(
                "push",
                "getDeviceNetMtu error = " + (INetSDK.GetLastError() and 0xFFFF),
                null
            )
            return null
        }
        return res
    }

    override fun getLoginId(domainName: String?): Int {
        // Passes the domain to the open SDK with the fixed arguments 8800 and 10000 and returns
        // its result unchanged.
        return LCOpenSDK_LoginManager.testMtu(domainName, 8800, 10000)
    }

    override fun getLoginHandle2(device: Device): LoginHandle {
        // Ids of 1000000 and up get a cloud handle built from the device's cloud record and the
        // current user; lower ids use the plain device login.
        return if (device.id >= 1000000) {
            LoginModule.instance().getLoginCloudHandle(
                device.cloudDevice,
                AppManager.getUserProvider().getEncryptKey()
            )
        } else {
            LoginModule.instance().getLoginHandle(device)
        }
    }

    override fun sendMtuConfig(hLoginID: Long, deviceMtuEntity: DeviceMtuEntity?): Boolean {
        val request: ByteArray? = NetworkConfigRequests.buildSetMtuBody(deviceMtuEntity)
        val reponse = ByteArray(10 * 1024)
        // The reply buffer is never read; only whether the transmit call succeeded decides the
        // result.
        val iswebfun: Boolean = INetSDK.TransmitInfoForWeb(hLoginID, request, reponse, 10000)

        if (!iswebfun) {
            LogHelper.d(
                "push",
                "getDeviceNetMtu error = " + (INetSDK.GetLastError() and 0xFFFF),
                null
            )
            return false
        }
        return true
    }

}
