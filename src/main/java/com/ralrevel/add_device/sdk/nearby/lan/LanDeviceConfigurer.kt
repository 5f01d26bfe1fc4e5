/*
 * Pushes Wi-Fi settings to a device on the local network and turns on some of its web-config
 * features, all through the INetSDK native library. Three entry points write Wi-Fi by different
 * SDK calls: SetDevWifiInfo, packed "WLan" config, and SetDevConfig. Each builds a BaseTask2
 * subclass whose doBusiness reports the outcome to a LooperHandler as a what=1 message carrying a
 * Boolean. setEnableLeChange instead runs synchronously on the calling thread and returns its
 * result. It logs in, enables LLDP, reads the VSP_PaaS JSON and may write RsServerIP back. Login,
 * JSON requests and fixed-size byte buffers are shared by private helpers, and a login handle of 0
 * always means "no session".
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.text.TextUtils
import com.company.NetSDK.CFG_NETAPP_WLAN
import com.company.NetSDK.DEVICE_NET_INFO_EX
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_DEVICEINFO_Ex
import com.company.NetSDK.NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY
import com.company.NetSDK.NET_IN_SET_DEV_WIFI
import com.company.NetSDK.NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY
import com.company.NetSDK.NET_OUT_SET_DEV_WIFI
import com.company.NetSDK.SDKDEV_WLAN_INFO
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.WlanInfo
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.BaseTask2
import com.ralrevel.add_device.utils.LooperHandler
import com.ralrevel.extensions.LogTags
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap

object LanDeviceConfigurer {

    /**
     * Reads a NUL-terminated byte buffer as UTF-8, stopping at the first zero byte. For example,
     * bytes 6F 6B 00 … give "ok". With no zero byte the whole array is decoded, and a zero in the
     * first byte gives "".
     */
    private fun decodeCString(szIn: ByteArray): String {
        var i = 0
        while (i < szIn.size && szIn[i] != 0.toByte()) i++
        return if (i > 0) String(szIn, 0, i, Charsets.UTF_8) else ""
    }

    /**
     * Sends {"method":"configManager.getConfig","params":{"name":"VSP_PaaS"}} over the login
     * session and returns the JSON reply text.
     */
    private fun getPaasConfig(loginHandle: Long): String {
        val strJson = HashMap<String, Any>().apply {
            this["method"] = "configManager.getConfig"
            this["params"] = HashMap<String, Any>().apply {
                this["name"] = "VSP_PaaS"
            }
        }
        val strObj = JSONObject(strJson)
        // The reply must fit in 2048 bytes, and it is read up to its first zero byte.
        val output = ByteArray(2048)
        var config: String
        try {
            config = strObj.toString()
            // The call's Boolean result is not checked. If the buffer stays all zeros,
            // decodeCString returns "", the same value an exception gives.
            INetSDK.TransmitInfoForWeb(loginHandle, config.toByteArray(), output, 10000)
            config = decodeCString(output)
        } catch (e: Exception) {
            config = ""
        }
        return config
    }

    /**
     * Fetches the raw text of config strCommand for channelID into a bufferSize-char buffer,
     * waiting up to 5000 ms. ParseData then fills stCfg from that text. Returns false if either
     * step fails, and stCfg is only meaningful on true.
     */
    private fun getNewDevConfig(
        loginHandle: Long,
        channelID: Int,
        strCommand: String,
        bufferSize: Int,
        stCfg: CFG_NETAPP_WLAN
    ): Boolean {
        val buffer = CharArray(bufferSize)
        val isOk: Boolean = INetSDK.GetNewDevConfig(
            loginHandle, strCommand, channelID, buffer, bufferSize, 0, 5000
        )
        if (!isOk) {
            return false
        }
        return INetSDK.ParseData(strCommand, buffer, stCfg, null)
    }

    /**
     * 通过SetDevWifiInfo下发WiFi信息，结果以what=1、Boolean的消息发给handler
     */
    fun setDevWifiInfo(ip: String, port: Int, wlanInfo: WlanInfo, handler: LooperHandler) {
        // Only builds the task, and the caller gets the outcome later as a message on handler.
        SetDeviceWifiInfoTask(handler, ip, wlanInfo, port)
    }

    private class SetDeviceWifiInfoTask(
        private val handler: LooperHandler,
        private val ip: String,
        private val wlanInfo: WlanInfo,
        private val port: Int
    ) : BaseTask2(handler) {
        override fun doBusiness() {
            val netWifi = NET_IN_SET_DEV_WIFI()
            val netWifiOut = NET_OUT_SET_DEV_WIFI()
            // IP and SSID are copied with the platform default charset into the struct's fixed
            // arrays. Bytes longer than the target array make arraycopy throw.
            System.arraycopy(ip.toByteArray(), 0, netWifi.szDevIP, 0, ip.toByteArray().size)
            System.arraycopy(wlanInfo.wlanSSID.toByteArray(), 0, netWifi.szSSID, 0, wlanInfo.wlanSSID.toByteArray().size)
            val nEncryption = wlanInfo.wlanEncry
            AddDeviceLog.debug("DeviceAddModel", "nEncryption : $nEncryption")
            val wlanPassword = wlanInfo.wlanPassword
            // The encryption code picks where the password goes. For example, 4 or 12 put it in
            // szWPAKeys, while 3 or 13 put it in szKeys[0].
            if (4 <= nEncryption && nEncryption < 13) {
                System.arraycopy(wlanPassword.toByteArray(), 0, netWifi.szWPAKeys, 0, wlanPassword.toByteArray().size)
            } else {
                System.arraycopy(wlanPassword.toByteArray(), 0, netWifi.szKeys[0], 0, wlanPassword.toByteArray().size)
            }
            netWifi.nEnable = 0
            netWifi.nPort = port
            netWifi.nEncryption = nEncryption
            netWifi.nConnectedFlag = 1
            netWifi.nKeyID = 0
            netWifi.nLinkMode = 0
            // Waits up to 10000 ms, and either outcome is reported as what=1 with true or false.
            if (INetSDK.SetDevWifiInfo(netWifi, netWifiOut, 10000)) {
                handler.obtainMessage(1, true).sendToTarget()
            } else {
                handler.obtainMessage(1, false).sendToTarget()
            }
        }
    }

    /**
     * 通过"WLan"配置下发WiFi信息，loginHandle为0时先登录设备；结果以what=1、Boolean的消息发给handler
     */
    fun setDeviceWifi(
        loginHandle: Long,
        ip: String?,
        deviceUser: String,
        devPwd: String?,
        wlanInfo: WlanInfo,
        handler: LooperHandler
    ) {
        SetDeviceWifiTask(handler, loginHandle, ip, deviceUser, devPwd, wlanInfo)
    }

    private class SetDeviceWifiTask(
        private val handler: LooperHandler,
        private val loginHandle: Long,
        private val ip: String?,
        private val deviceUser: String,
        private val devPwd: String?,
        private val wlanInfo: WlanInfo
    ) : BaseTask2(handler) {

        override fun doBusiness() {
            val stuConfig = CFG_NETAPP_WLAN()

            var localhandle = loginHandle

            // A handle of 0 means there is no session yet, so ip and devPwd must then be non-null,
            // or the !! throws. The new handle is not checked for 0 before use.
            localhandle = if (loginHandle == 0L) {
                loginWithHighLevelSecurity(ip!!, deviceUser, devPwd!!)
            } else {
                loginHandle
            }

            // Reads the whole "WLan" config on channel -1 into a 1 MiB buffer, so the fields the
            // code does not touch are sent back unchanged later.
            val isOk = getNewDevConfig(localhandle, -1, "WLan", 1 * 1024 * 1024, stuConfig)
            if (isOk) {
                val stuWlanInfo = stuConfig.stuWlanInfo[0]
                // Fresh zeroed arrays replace the old SSID and key. This way, a shorter new value
                // leaves no trailing bytes of the previous one.
                stuWlanInfo.szSSID = ByteArray(36)
                stuWlanInfo.szKeys[0] = ByteArray(32)
                System.arraycopy(
                    wlanInfo.wlanSSID.toByteArray(Charsets.UTF_8),
                    0,
                    stuConfig.stuWlanInfo[0].szSSID,
                    0,
                    wlanInfo.wlanSSID.toByteArray(Charsets.UTF_8).size
                )
                System.arraycopy(
                    wlanInfo.wlanPassword.toByteArray(Charsets.UTF_8),
                    0,
                    stuConfig.stuWlanInfo[0].szKeys[0],
                    0,
                    wlanInfo.wlanPassword.toByteArray(Charsets.UTF_8).size
                )

                stuConfig.stuWlanInfo[0].nEncryption = wlanInfo.wlanEncry // 加密方式
                stuWlanInfo.bEnable = true
                stuWlanInfo.bConnectEnable = true // 启动连接
                stuWlanInfo.nKeyID = 0
                // 是否有密码
                stuWlanInfo.bKeyFlag = !TextUtils.isEmpty(wlanInfo.wlanPassword)
                stuWlanInfo.bLinkEnable = false

                stuConfig.stuWlanInfo.forEach { info ->
                    AddDeviceLog.debug(
                        "DeviceAddModel",
                        "szWlanName : ${String(info.szWlanName, Charsets.UTF_8).trim { it <= ' ' }}"
                    )
                }
                if (AddDeviceContext.manualDnsServers) {
                    // 手动设置DNS服务器
                    stuConfig.stuWlanInfo[0].stuNetwork.szDnsServers[0] = ByteArray(40)
                    stuConfig.stuWlanInfo[0].stuNetwork.szDnsServers[1] = ByteArray(40)
                    System.arraycopy("8.8.8.8".toByteArray(Charsets.UTF_8), 0, stuConfig.stuWlanInfo[0].stuNetwork.szDnsServers[0], 0, "8.8.8.8".toByteArray(
                        Charsets.UTF_8).size)
                    System.arraycopy("8.8.4.4".toByteArray(Charsets.UTF_8), 0, stuConfig.stuWlanInfo[0].stuNetwork.szDnsServers[1], 0, "8.8.4.4".toByteArray(
                        Charsets.UTF_8).size)
                }
                // Packing writes the config back to text in a 1M-char buffer, and the full buffer
                // length is passed to both PacketData and SetNewDevConfig.
                val buffer = CharArray( 1 * 1024 * 1024)
                for (i in 0 until buffer.size) {
                    buffer[i] = 0.toChar()
                }

                // 存为字符串
                val bRet = INetSDK.PacketData("WLan", stuConfig, buffer, buffer.size)
                // If packing fails, the task reports false and returns before anything is sent to
                // the device.
                if (!bRet) {
                    AddDeviceLog.error(
                        LogTags.tagOf(this),
                        "setDeviceWifi INetSDK.PacketData error：${INetSDK.GetLastError()}"
                    )
                    handler.obtainMessage(1, false).sendToTarget()
                    if (loginHandle == 0L && localhandle != 0L) INetSDK.Logout(localhandle)
                    return
                }
                // Writes the packed "WLan" text on channel -1 with a 3000 ms wait. Failure is
                // logged with the SDK's last error before reporting false.
                val bSetRet = INetSDK.SetNewDevConfig(
                    localhandle, "WLan", -1, buffer, buffer.size, 0, 0, 3000
                )
                if (bSetRet) {
                    handler.obtainMessage(1, true).sendToTarget()
                } else {
                    AddDeviceLog.error(
                        LogTags.tagOf(this),
                        "setDeviceWifi INetSDK.SetNewDevConfig error：${INetSDK.GetLastError()}"
                    )
                    handler.obtainMessage(1, false).sendToTarget()
                }
            } else {
                handler.obtainMessage(1, false).sendToTarget()
            }
            if (loginHandle == 0L && localhandle != 0L) INetSDK.Logout(localhandle)
        }
    }

    /**
     * Logs in with LoginEx2 on the port found in mDeviceNetInfoEx. Callers treat a returned 0 as a
     * failed login.
     */
    private fun loginDevice(
        ip: String,
        deviceUser: String,
        devPwd: String,
        mDeviceNetInfoEx: DEVICE_NET_INFO_EX
    ): Long {
        val deviceInfoEx = NET_DEVICEINFO_Ex()
        return INetSDK.LoginEx2(
            ip, mDeviceNetInfoEx.nPort, deviceUser, devPwd, 20, null, deviceInfoEx, 0
        )
    }

    /**
     * Fills the secure-login struct and returns the session handle. The output struct is created
     * inline and dropped, so only the handle is used.
     */
    private fun loginWithHighLevelSecurity(ip: String, deviceUser: String, devPwd: String) : Long{
        // 创建一个secinfo
        val param = NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY()
        // The IP, user name and password are copied in the platform default charset and must fit
        // their fixed arrays. The port is always 8888, whatever the device reports.
        System.arraycopy(ip.toByteArray(), 0, param.szIP, 0, ip.toByteArray().size)
        param.nPort = 8888
        System.arraycopy(deviceUser.toByteArray(), 0, param.szUserName, 0, deviceUser.toByteArray().size)
        System.arraycopy(devPwd.toByteArray(), 0, param.szPassword, 0, devPwd.toByteArray().size)
        param.emSpecCap = 0

        return INetSDK.LoginWithHighLevelSecurity(param, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY())
    }

    /**
     * Takes the VSP_PaaS reply read earlier, sets params.table.Enable to true and RsServerIP to
     * rsServerIp, then writes that table back with configManager.setConfig.
     */
    private fun setRsServerIp(config: String, loginHandle: Long, rsServerIp : String): String {
        var strConfig = ""
        val table: JSONObject
        try {
            val jsonOldConfig = JSONObject(config)
            val jsonParams: JSONObject = jsonOldConfig.getJSONObject("params")
            table = jsonParams.getJSONObject("table")
            table.put("Enable", true)
            table.put("RsServerIP", rsServerIp)
        } catch (e: JSONException) {
            e.printStackTrace()
            // Any JSONException returns "". An empty config from a failed getPaasConfig also ends
            // here, because JSONObject("") throws.
            return ""
        }
        // 配置VSP_PaaS节点
        val strJson = HashMap<String, Any>().apply {
            this["method"] = "configManager.setConfig"
            this["params"] = HashMap<String, Any>().apply {
                this["name"] = "VSP_PaaS"
                this["table"] = table
            }
        }
        val strObj = JSONObject(strJson)
        val output = ByteArray(1024)
        try {
            val str = strObj.toString()
            // The reply is capped at 1024 bytes, and exceptions are swallowed so strConfig stays
            // "". The caller reads a non-empty reply as success.
            INetSDK.TransmitInfoForWeb(loginHandle, str.toByteArray(), output, 10000)
            strConfig = decodeCString(output)
        } catch (e: Exception) {
        }
        return strConfig
    }

    /**
     * Sends a setConfig request that sets LLDPGlobal.Enable to true and returns the raw reply.
     * There is no try here, so an SDK exception reaches setEnableLeChange.
     */
    private fun setLldpEnable(loginHandle : Long): String {
        val strJson = HashMap<String, Any>().apply {
            this["method"] = "configManager.setConfig"
            this["params"] = HashMap<String, Any>().apply {
                this["name"] = "LLDPGlobal"
                this["table"] = HashMap<String, Any>().apply {
                    this["Enable"] = true
                }
            }
        }
        val strObj = JSONObject(strJson)
        val output = ByteArray(1024)
        val input = strObj.toString().toByteArray()
        INetSDK.TransmitInfoForWeb(loginHandle, input, output, 10000)
        return decodeCString(output)
    }

    fun setEnableLeChange(
        ip: String,
        deviceUser: String,
        password: String,
        rsServerIp: String,
        mDeviceNetInfoEx: DEVICE_NET_INFO_EX
    ): Boolean {
        // Runs on the caller's thread, and a login handle of 0 ends the method with false before
        // any request is sent.
        val loginHandle: Long =  loginDevice(ip, deviceUser, password, mDeviceNetInfoEx)
        if (loginHandle != 0L) {
            try {
            var needSetDeviceEnableLeChange = true
            val ret  = setLldpEnable(loginHandle)  // 开启LLDP
            val wlanConfig = getPaasConfig(loginHandle) // 读取VSP_PaaS配置

            AddDeviceLog.debug("NetSdkLibTool", "setEnableLeChange config: $wlanConfig,webResult:$ret")

            // needSetDeviceEnableLeChange starts true. It changes only when the config is
            // non-empty and params.table.RsServerIP can be read. It then becomes whether the
            // device's RsServerIP is empty, and a parse failure keeps it true.
            if (wlanConfig.isNotEmpty()) {
                try {
                    val deviceRsServerIp = JSONObject(wlanConfig)
                        .getJSONObject("params")
                        .getJSONObject("table")
                        .get("RsServerIP")
                    AddDeviceLog.debug("NetSdkLibTool", "setEnableLeChange get rsServerIP: $deviceRsServerIp")
                    needSetDeviceEnableLeChange = TextUtils.isEmpty(deviceRsServerIp.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    AddDeviceLog.debug("NetSdkLibTool", "setEnableLeChange get RsServerIP failed exception: $e")
                }
            }
            AddDeviceLog.debug("NetSdkLibTool", "setEnableLeChange needSetDeviceEnableLeChange: $needSetDeviceEnableLeChange")
            if (needSetDeviceEnableLeChange) {  // 写入RsServerIP
                val result = setRsServerIp(wlanConfig, loginHandle, rsServerIp)
                return result.isNotEmpty() && ret.isNotEmpty()
            } else {
                AddDeviceLog.debug("NetSdkLibTool", "获取到了设备配置信息，不需要设置乐橙使能 ")
            }
            return true
            } finally {
                INetSDK.Logout(loginHandle)
            }
        }
        return false
    }


    /**
     * 通过SetDevConfig下发WiFi信息，loginHandle为0时先登录设备；结果以what=1、Boolean的消息发给handler
     */
    fun setDeviceSsid(loginHandle: Long,
        ip: String,
        port: Int,
        wlanInfo: WlanInfo,
        handler: LooperHandler,
        deviceUser: String,
        mPassword: String,
    ) {
        // Only builds the task, and the result comes back to handler as a what=1 message.
        SetDeviceSsidTask(handler, loginHandle, ip, port, deviceUser, mPassword, wlanInfo)
    }

    private class SetDeviceSsidTask(
        private val handler: LooperHandler,
        private val loginHandle: Long,
        private val ip: String,
        private val port: Int,
        private val deviceUser: String,
        private val mPassword: String,
        private val wlanInfo: WlanInfo
    ) : BaseTask2(handler) {
        override fun doBusiness() {
            var localHandle = loginHandle
            // With no session, this logs in with LoginEx2 on the given port. A failed login is
            // only logged, and the handle, still 0, goes on to SetDevConfig.
            if (localHandle == 0L) {
                localHandle = INetSDK.LoginEx2(
                    ip,
                    port,
                    deviceUser,
                    mPassword,
                    20, null, NET_DEVICEINFO_Ex(), -1
                )
            }
            if (localHandle == 0L) {
                val errorcode = INetSDK.GetLastError()
                AddDeviceLog.error(
                    LogTags.tagOf(this),
                    "setDeviceSSID INetSDK.LoginEx2 error:${errorcode}"
                )
            }
            val stuWlanInfos = arrayOf(SDKDEV_WLAN_INFO())
            val nEncryption = wlanInfo.wlanEncry
            val wlanPassword = wlanInfo.wlanPassword
            // The fixed-size arrays are made fresh and zeroed, so the SSID must fit in 36 bytes,
            // each key in 32 bytes and the WPA key in 128 bytes.
            stuWlanInfos[0].apply {
                this.nEncryption = nEncryption
                byConnectedFlag = 1 // 连接
                szSSID = ByteArray(36) // WLAN名称
                szKeys[0] = ByteArray(32) // 密码
                szKeys[1] = ByteArray(32) // 密码
                szKeys[2] = ByteArray(32) // 密码
                szKeys[3] = ByteArray(32) // 密码
                szWPAKeys = ByteArray(128) // WPA密码
            }
            System.arraycopy(wlanInfo.wlanSSID.toByteArray(), 0, stuWlanInfos[0].szSSID, 0, wlanInfo.wlanSSID.toByteArray().size)

            try {
                // The same UTF-8 password is written to both szKeys[0] and szWPAKeys, whatever the
                // encryption code. The device can then read it from either field.
                System.arraycopy(wlanPassword.toByteArray(Charset.forName("UTF-8")), 0, stuWlanInfos[0].szKeys[0], 0, wlanPassword.toByteArray(Charset.forName("UTF-8")).size) // 密码
                System.arraycopy(wlanPassword.toByteArray(Charset.forName("UTF-8")), 0, stuWlanInfos[0].szWPAKeys, 0, wlanPassword.toByteArray(Charset.forName("UTF-8")).size) // WPA密码
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Sends the one-element array on channel -1 with a 5000 ms wait, and the Boolean
            // result is reported as what=1.
            val result = INetSDK.SetDevConfig(localHandle, 21, -1, stuWlanInfos, 5000)
            if (loginHandle == 0L && localHandle != 0L) INetSDK.Logout(localHandle)
            if (result) {
                handler.obtainMessage(1, true).sendToTarget()
            } else {
                handler.obtainMessage(1, false).sendToTarget()
            }
        }
    }
}
