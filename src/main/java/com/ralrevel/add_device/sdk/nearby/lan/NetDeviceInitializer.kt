/*
 * Drives first-time setup of a device found on the local network through the INetSDK native API.
 * It works from one DEVICE_NET_INFO_EX record that the constructor takes from NetDeviceModel and
 * that the search in initDevice may replace. Most calls read that record's IP, MAC or init status,
 * so it has to be set before they run. Configuration reads and writes go as JSON through
 * TransmitInfoForWeb on a login handle from loginHighLevel or loginDevice. The password check and
 * Wi-Fi setup each run on a fresh HandlerThread and report back through PasswordCheckHandler or
 * WifiConfigHandler, which quit that thread.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.content.Context
import android.os.HandlerThread
import android.os.Message
import com.company.NetSDK.DEVICE_NET_INFO_EX
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCESS
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCOUNT
import com.company.NetSDK.NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY
import com.company.NetSDK.NET_IN_MODIFY_IP
import com.company.NetSDK.NET_IN_PWD_SPECI
import com.company.NetSDK.NET_IN_SET_CURRENT_UTC
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCESS
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCOUNT
import com.company.NetSDK.NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY
import com.company.NetSDK.NET_OUT_MODIFY_IP
import com.company.NetSDK.NET_OUT_PWD_SPECI
import com.company.NetSDK.NET_OUT_SET_CURRENT_UTC
import com.ralrevel.add_device.data.model.WlanInfo
import com.ralrevel.add_device.sdk.nearby.ArcWiredConfigBean
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.JsonUtil
import com.ralrevel.add_device.utils.LooperHandler
import com.ralrevel.add_device.utils.PromiseCallback
import com.ralrevel.add_device.utils.SdkResultCallback
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.ralrevel.extensions.LogTags
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class NetDeviceInitializer(private val context: Context, private val netDeviceModel: NetDeviceModel) {
    /**
     * Value that the low two bits of byInitStatus are compared with in applyWifiConfig to choose
     * the Wi-Fi path.
     */
    private val TARGET_INIT_STATUS = 2

    /**
     * Handle of the LAN search started by initDevice; 0 means none is running, and
     * stopSearchDevices also treats -1 as none.
     */
    private var searchHandle = 0L
    /**
     * Shared device record read with !! by most methods, so those methods throw
     * NullPointerException while it is unset; openDeviceDhcpV2 writes credentials and bDhcpEn
     * straight into it.
     */
    private var deviceNetInfo: DEVICE_NET_INFO_EX? = null

    /**
     * Sets the record both here and on the model, so later readers of NetDeviceModel see the
     * device the search found.
     */
    private fun updateDeviceNetInfo(last: DEVICE_NET_INFO_EX) {
        deviceNetInfo = last
        netDeviceModel.deviceNetInfoEx = last
    }

    private fun logError(msg: String) {
        AddDeviceLog.error(LogTags.tagOf(this), msg)
    }
    private fun logInfo(msg: String) {
        AddDeviceLog.info(LogTags.tagOf(this), msg)
    }
    /**
     * Starts from whatever record the model already holds; a null here makes every !! reader fail
     * until initDevice finds the device.
     */
    init {
        deviceNetInfo = netDeviceModel.deviceNetInfoEx

    }

    /**
     * 登录设备
     */
    private fun loginAsync(ip: String, deviceUser: String, devPwd: String, handler: LooperHandler) {
        // Only constructs the task; the result reaches handler as a what=1 message carrying the
        // SDK error code, with 0 meaning success.
        LoginTask(handler, this, ip, deviceUser, devPwd)
    }

    fun stopSearchDevices(message: Message) {
        // Releases the process network binding before anything else, so this happens even when no
        // search is active.
        SmbWifiHelper.unbindProcessNetwork(context)

        // Both 0 and -1 mean there is no live search to stop; resetting to 0 afterwards makes a
        // second call do nothing here.
        if (searchHandle != 0L && searchHandle != -1L) {
            INetSDK.StopSearchDevices(searchHandle)
            searchHandle = 0L
        }
    }

    private fun buildDevStatusRequest(): ByteArray? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "UnifiedInfoCollect.getDevStatus")
            val paramsObject = JSONObject()
            val info = JSONObject()
            val typeFilter: MutableList<String> = ArrayList()
            typeFilter.add("Caps")
            typeFilter.add("Net")
            info.put("Type", "Net")
            info.put("TypeFilter", typeFilter)
            paramsObject.put("Info", info)
            jsonObject.put("params", paramsObject)
            // Returns UTF-8 bytes for TransmitInfoForWeb; any JSON error is printed and turns into
            // a null return.
            return jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Builds a configManager.setConfig request for the Network section; returns null if building
     * the JSON fails.
     */
    private fun buildSetNetworkConfigRequest(arcWiredConfigBean: ArcWiredConfigBean?): ByteArray? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "configManager.setConfig")
            val paramsObject = JSONObject()
            paramsObject.put("name", "Network")
            val tableObject = arcWiredConfigBean?.fillTable() ?: JSONObject()
            paramsObject.put("table", tableObject)
            jsonObject.put("params", paramsObject)
            return jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    private fun buildGetNetworkConfigRequest(): ByteArray? {
        val jsonObject = JSONObject()
        try {
            // Asks configManager for the whole Network section, which getDhcpConfig parses into
            // ArcWiredConfigBean.
            jsonObject.put("method", "configManager.getConfig")
            val paramsObject = JSONObject()
            paramsObject.put("name", "Network")
            jsonObject.put("params", paramsObject)
            return jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取有线网卡的网络配置
     * @param loginHandle
     * @return ArcWiredConfigBean or null
     */
    fun getDhcpConfig(loginHandle: Long): ArcWiredConfigBean? {
        // Stays null unless the response is sent and parsed, so every failure path returns null.
        var arcWiredConfigBean: ArcWiredConfigBean? = null
        try {
            val jSONBytes = buildGetNetworkConfigRequest()
            // The reply must fit in 20 KiB; bytesToUtf8 later turns the filled buffer into a
            // string.
            val outBuffer = ByteArray(20 * 1024)
            // A zero handle short-circuits before the native call, and the call itself gets a
            // 10000 ms timeout.
            if (loginHandle == 0L || !INetSDK.TransmitInfoForWeb(
                    loginHandle, jSONBytes, outBuffer, 10000
                )
            ) {
                AddDeviceLog.error(
                    LogTags.tagOf(this),
                    "getDHCPConfig TransmitInfoForWeb failed,error is:" + INetSDK.GetLastError()
                )
                return null
            }
            val respJson = NetSdkSearcher.bytesToUtf8(outBuffer)
            arcWiredConfigBean = JsonUtil.fromJson(respJson, ArcWiredConfigBean::class.java)
            // Keeps the full response text alongside the parsed fields.
            arcWiredConfigBean?.rawJson = respJson
        } catch (e: Exception) {
            AddDeviceLog.error(LogTags.tagOf(this), "getDHCPConfig Exception is:" + e.message)
        }
        return arcWiredConfigBean
    }

    /**
     * Error code of the last failed INetSDK call; WifiConfigHandler uses it when it rejects.
     */
    fun getLastError() = INetSDK.GetLastError()

    fun initDevice(
        deviceUser: String,
        deviceSn: String,
        newPwdStr: String,
        contactStr: String?,
        phone: String?
    ): Boolean {
        AddDeviceLog.debug(
            LogTags.tagOf(this),
            "initDevice",
            "deviceUser:$deviceUser deviceSn:$deviceSn contactStr:$contactStr"
        )
        // Local copy, so the search callback below can swap in the freshly found record; throws if
        // no record is set.
        var lastDeviceNetInfo = deviceNetInfo!!
        val initAccount = NET_IN_INIT_DEVICE_ACCOUNT()

        // Status, reset way and MAC come from the record as it stands now and are not refreshed if
        // the search later finds the device again.
        initAccount.byInitStatus = lastDeviceNetInfo.byInitStatus
        initAccount.byPwdResetWay = lastDeviceNetInfo.byPwdResetWay
        System.arraycopy(lastDeviceNetInfo.szMac, 0, initAccount.szMac, 0, lastDeviceNetInfo.szMac.size)
        try {
            // Kotlin encodes these as UTF-8; a password or name longer than its fixed field makes
            // System.arraycopy throw IndexOutOfBoundsException, which this catch does not take.
            val passwordBytes: ByteArray = newPwdStr.toByteArray()
            System.arraycopy(passwordBytes, 0, initAccount.szPwd, 0, passwordBytes.size)
            val usernameBytes: ByteArray = deviceUser.toByteArray()
            System.arraycopy(usernameBytes, 0, initAccount.szUserName, 0, usernameBytes.size)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Contact and phone are optional; because these catches take Throwable, a value too long
        // for its field is skipped and initialization goes on without it.
        if (contactStr != null && contactStr.isNotEmpty()) {
            try {
                val contactBytes: ByteArray = contactStr.toByteArray()
                System.arraycopy(contactBytes, 0, initAccount.szMail, 0, contactBytes.size)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (phone != null && phone.isNotEmpty()) {
            try {
                val phoneBytes: ByteArray = phone.toByteArray()
                System.arraycopy(phoneBytes, 0, initAccount.szCellPhone, 0, phoneBytes.size)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val outAccount = NET_OUT_INIT_DEVICE_ACCOUNT()
        var bInited = false

        // First pass: up to three InitDevAccount calls of 5000 ms each, stopping at the first
        // success, so a pass that fails throughout takes about 15 s.
        for (initCount in 0 until 3) {
            bInited = INetSDK.InitDevAccount(
                initAccount,
                outAccount, 5000, null
            )

            logInfo("initDevice = $bInited, initCount = $initCount over")
            if (bInited) {
                break
            }
            logError("initDevice InitDevAccount error " + INetSDK.GetLastError())
        }


        // Fallback: search the LAN for the same serial number to learn its current record, then
        // retry by IP.
        if (!bInited) {
            logInfo("initDevice StartSearchDevices again")

            // Counted down by the search callback once the target is seen, which lets the wait
            // below end early.
            val latch = CountDownLatch(1)
            /**
             * 开启当前局域网搜索
             */
            searchHandle =
                INetSDK.StartSearchDevices { netDeviceInfo ->
                    val currentDeviceSn =
                        NetSdkSearcher.bytesToUtf8(netDeviceInfo.szSerialNo)
                    val currentDeviceIp =
                        NetSdkSearcher.bytesToUtf8(netDeviceInfo.szIP)
                    logInfo("initDevice StartSearchDevices sn = $currentDeviceSn ip:$currentDeviceIp")
                    val locale = Locale.getDefault()
                    // deviceSn must already be upper case, because only the search result's serial
                    // is upper-cased with the default locale; the IP checked is the one in
                    // the search result.
                    if (deviceSn == currentDeviceSn.uppercase(locale) &&
                        AddDeviceUtil.isValidIpAddress(currentDeviceIp)
                    ) {
                        logInfo("initDevice StartSearchDevices find target device sn = $currentDeviceSn ip:$currentDeviceIp")
                        // Replaces both the local and the shared record, so the retry below and
                        // later calls use the found device's IP.
                        lastDeviceNetInfo = netDeviceInfo

                        updateDeviceNetInfo(netDeviceInfo)
                        latch.countDown()
                    }
                }
            // Waits at most 5000 ms; on timeout the retry goes to the IP already known.
            latch.await(5000, TimeUnit.MILLISECONDS)
            // Any started search is stopped here and the handle cleared, whether or not the device
            // was found.
            if (searchHandle != 0L) {
                logError("initDevice StartSearchDevices error " + INetSDK.GetLastError())

                INetSDK.StopSearchDevices(searchHandle)
                searchHandle = 0L
            }

            // Second pass: two InitDevAccountByIP calls aimed at the IP from lastDeviceNetInfo,
            // again with 5000 ms each.
            for (initCount in 0 until 2) {
                bInited = INetSDK.InitDevAccountByIP(
                    initAccount, outAccount, 5000, null,
                    NetSdkSearcher.bytesToUtf8(lastDeviceNetInfo.szIP)
                )
                logInfo("initDevice InitDevAccountByIP = $bInited, ip = ${NetSdkSearcher.bytesToUtf8(lastDeviceNetInfo.szIP)}, initCount = $initCount over")

                if (bInited) {
                    break
                }
                logError("initDevice InitDevAccountByIP error " + INetSDK.GetLastError())
            }
        }

        if (bInited) {
            return true
        }
        logError("initDevice error:" + INetSDK.GetLastError())

        return false
    }

    /**
     * 检查设备密码
     */
    fun checkDevPassword(
        deviceUser: String,
        devPassword: String,
        promise: SdkResultCallback<Boolean>
    ) {
        val ip: String = deviceNetInfo!!.szIP.toString(Charsets.UTF_8)
        // Each check gets its own thread; PasswordCheckHandler quits it when the result arrives,
        // so the promise is answered on that thread.
        val mThread = HandlerThread("isDevPasswordCorrect")
        mThread.start()
        //获取HandlerThread的Looper,并生成Handler
        val backgroundHandler = mThread.looper
        loginAsync(
            ip, deviceUser, devPassword,
            PasswordCheckHandler(mThread, promise, backgroundHandler)
        )
    }


    /**
     * Returns true only when the device reports
     * params.Status.Caps.SupportNetworkFeatures.SupportLanFeatures.SupportManualDNS as true; a
     * missing level, a failed call or unparsable JSON gives false.
     */
    fun isSupportDnsAutoGet(loginHandle: Long): Boolean {
        var bSupport: Boolean? = null

        val jSONBytes = buildDevStatusRequest()
        val outBuffer = ByteArray(20 * 1024) // 20k

        // Same guard as getDhcpConfig: a zero handle or a failed 10000 ms transmit returns false.
        if (loginHandle == 0L || !INetSDK.TransmitInfoForWeb(
                loginHandle,
                jSONBytes,
                outBuffer,
                10000
            )
        ) {
            AddDeviceLog.error(
                LogTags.tagOf(this),
                "setDHCPConfig isSupportDnsAutoGet failed,error is:" + INetSDK.GetLastError()
            )
            return false
        }

        val respJson = NetSdkSearcher.bytesToUtf8(outBuffer)
        try {
            val jsonObject = JSONObject(respJson)
            val params = jsonObject.optJSONObject("params")
            val status = params?.optJSONObject("Status")
            val caps = status?.optJSONObject("Caps")
            if (caps != null) {
                val supportNetworkFeatures = caps.optJSONObject("SupportNetworkFeatures")
                if (supportNetworkFeatures != null) {
                    val supportLanFeatures =
                        supportNetworkFeatures.optJSONObject("SupportLanFeatures")
                    if (supportLanFeatures != null) {
                        bSupport = supportLanFeatures.optBoolean("SupportManualDNS", false)
                    }
                }
            }
            // bSupport stays null when any object on the path is absent, and null compares unequal
            // to true.
            return (bSupport == true)


        } catch (e: Exception) {
            AddDeviceLog.error(
                LogTags.tagOf(this),
                "isSupportDnsAutoGet Exception is:" + e.message
            )
        }

        return false
    }

    /**
     * 高安全登录
     */
    fun loginHighLevel(ip: String, deviceUser: String, devPwd: String): Long {
        // Returns the SDK login handle, where 0 means the login failed; the caller owns the
        // handle, and LoginTask logs it out right away.
        val loginIn = NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY()
        val ipBytes = ip.toByteArray()
        // Fields are fixed-size byte arrays; an IP, user or password longer than its field makes
        // System.arraycopy throw.
        System.arraycopy(ipBytes, 0, loginIn.szIP, 0, ipBytes.size)
        // Port and emSpecCap are the same fixed values for every login.
        loginIn.nPort = 8888
        val userBytes = deviceUser.toByteArray()
        System.arraycopy(userBytes, 0, loginIn.szUserName, 0, userBytes.size)
        val pwdBytes = devPwd.toByteArray()
        System.arraycopy(pwdBytes, 0, loginIn.szPassword, 0, pwdBytes.size)
        loginIn.emSpecCap = 0
        val loginOut = NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY()
        return INetSDK.LoginWithHighLevelSecurity(loginIn, loginOut)

    }

    /**
     * Logs in to the IP held in the shared record, so the record must be set first.
     */
    fun loginDevice(deviceUser: String, devPwd: String): Long {
        return loginHighLevel(
            deviceNetInfo!!.szIP.toString(Charsets.UTF_8),
            deviceUser,
            devPwd
        )
    }

    /**
     * Checks a password against the rules the device returned: the length must lie between
     * nMinPwdLen and nMaxPwdLen, each character must be in a class named in szType or in
     * szCharList, and the mix must meet what nCombine demands.
     */
    private fun checkPasswordPolicy(newPassword: String, outPwdSpeci: NET_OUT_PWD_SPECI): Boolean {
        // Any Chinese character fails at once, before the device's rules are read.
        if (AddDeviceUtil.containsChinese(newPassword)) return false

        /** 初始化密码长度限制  */
        if (newPassword.length < outPwdSpeci.nMinPwdLen) {
            return false
        }
        if (newPassword.length > outPwdSpeci.nMaxPwdLen) {
            return false
        }
        var bCombine = false
        var bLower = false
        var bUpper = false
        var bNumber = false
        val szNew = newPassword.toCharArray()
        var szCharArray = CharArray(0)
        var szType: String? = null
        try {
            // Byte fields are decoded and trimmed of every character up to space, zero padding
            // included, so szCharList becomes just the allowed special characters.
            szCharArray = outPwdSpeci.szCharList.toString(Charsets.UTF_8).trim { it <= ' ' }.toCharArray()
            szType = outPwdSpeci.szType.toString(Charsets.UTF_8).trim { it <= ' ' }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        /**
         * 1、逐个字符判断是否符合规定
         */
        for (cNewIndex in szNew.indices) {
            // Letters and digits are matched by ASCII code, and only when szType names that class;
            // any other character must appear in szCharList or the password fails.
            val cNew1 = szNew[cNewIndex]
            if (szType!!.contains("Lower") && cNew1.code >= 97 && cNew1.code <= 122) {
                bLower = true
                continue
            } else if (szType.contains("Upper") && cNew1.code >= 65 && cNew1.code <= 90) {
                bUpper = true
                continue
            } else if (szType.contains("Number") && cNew1.code >= 48 && cNew1.code <= 57) {
                bNumber = true
                continue
            } else {
                // With no special characters allowed, any character outside the named classes
                // fails.
                if (szCharArray.isEmpty()) {
                    return false
                } else {
                    for (cCharIndex in szCharArray.indices) {
                        if (szNew[cNewIndex] == szCharArray[cCharIndex]) {
                            bCombine = true
                            break
                        }
                        // Reaching the last entry without a match means the character is not
                        // allowed.
                        if (cCharIndex == szCharArray.size - 1) {
                            return false
                        }
                    }
                }
            }
        }
        // nCombine 1 demands at least one character from szCharList, and nCombine 2 demands at
        // least two of lower, number, special and upper. With szType Lower,Number and szCharList
        // !@, abc1! sets three flags and passes, while abc sets one and fails. Other nCombine
        // values skip this step.
        if (outPwdSpeci.nCombine == 1) {
            if (!bCombine) {
                return false
            }
        } else if (outPwdSpeci.nCombine == 2) {
            var count = 0
            val bFlag = booleanArrayOf(bLower, bNumber, bCombine, bUpper)
            for (value in bFlag) {
                if (value) {
                    count++
                }
            }
            if (count < 2) return false
        }
        return true
    }

    fun isInitPasswordValid(newPassword: String): Boolean {
        // Fetches the password rules from the device by its MAC with a 10000 ms timeout; a failed
        // fetch returns false from the whole function.
        val outPwdSpeci = run {
            val pwdSpeci = NET_IN_PWD_SPECI()
            try {
                val macBytes: ByteArray = deviceNetInfo!!.szMac
                System.arraycopy(macBytes, 0, pwdSpeci.szMac, 0,macBytes.size)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val pwdSpeci1 = NET_OUT_PWD_SPECI()
            if (!INetSDK.GetPwdSpecification(pwdSpeci, pwdSpeci1, 10000, null)) {
                logError("checkInitPwd" + INetSDK.GetLastError())
                // Non-local return out of isInitPasswordValid, allowed because run is inline.
                return false
            }
            pwdSpeci1
        }
        return checkPasswordPolicy(newPassword, outPwdSpeci)
    }

    /**
     * 开启DHCP
     */
    fun openDeviceDhcp(deviceUser: String, password: String): Boolean {
        AddDeviceLog.debug(
            LogTags.tagOf(this),
            "openDeviceDHCP",
            "deviceUser:$deviceUser"
        )
        // This local shadows the field, so the field is reached as this.deviceNetInfo below.
        val deviceNetInfo = NET_IN_MODIFY_IP()
        val outObj = NET_OUT_MODIFY_IP()
        // The shared record is placed in the request's device info; the steps below then write the
        // verification data, user, password and DHCP flag through stuDevInfo.
        deviceNetInfo.stuDevNetInfo.stuDevInfo = this.deviceNetInfo!!
        val verifyString = "Multicast"
        val verifyBytes = verifyString.toByteArray()
        // verifyData is zeroed first so only the Multicast bytes remain, with no tail left from
        // earlier contents.
        Arrays.fill(
            deviceNetInfo.stuDevNetInfo.stuDevInfo.verifyData,
            0, deviceNetInfo.stuDevNetInfo.stuDevInfo.verifyData.size, 0.toByte()
        )
        // Password length is capped at 16 bytes: a 20-byte password sends only its first 16 bytes,
        // and a 10-byte one sends all 10.
        val databyte =
            java.lang.Byte.valueOf((if (password.toByteArray().size > 16) 16 else password.toByteArray().size).toByte())
        System.arraycopy(
            verifyBytes, 0,
            deviceNetInfo.stuDevNetInfo.stuDevInfo.verifyData, 0, verifyBytes.size
        )
        val usernameBytes: ByteArray = deviceUser.toByteArray()
        System.arraycopy(
            usernameBytes, 0,
            deviceNetInfo.stuDevNetInfo.stuDevInfo.szUserName, 0, usernameBytes.size
        )
        val passwordBytes: ByteArray = password.toByteArray()
        System.arraycopy(
            passwordBytes, 0,
            deviceNetInfo.stuDevNetInfo.stuDevInfo.szPassWord, 0, databyte!!.toInt()
        )
        deviceNetInfo.stuDevNetInfo.stuDevInfo.bDhcpEn = true
        // Succeeds only if ModifyDeviceEx returns true within 1000 ms.
        return if (INetSDK.ModifyDeviceEx(deviceNetInfo, outObj, 1000)) {
            logInfo("openDeviceDHCP success")
            true
        } else {
            logError("openDeviceDHCP fail error:" + INetSDK.GetLastError())
            false
        }
    }

    /**
     * Unlike openDeviceDhcp, writes user, password and bDhcpEn directly into the shared record, so
     * they stay set for later calls, and sends it with ModifyDevice within 1000 ms.
     */
    fun openDeviceDhcpV2(deviceUser: String, newPwdStr: String): Boolean {
        // An overlong user or password is caught here and skipped, and the DHCP request still goes
        // out.
        try {
            val usernameBytes: ByteArray = deviceUser.toByteArray()
            System.arraycopy(
                usernameBytes, 0,
                deviceNetInfo!!.szUserName, 0, usernameBytes.size
            )
            val pswBytes: ByteArray = newPwdStr.toByteArray()
            System.arraycopy(
                pswBytes, 0,
                deviceNetInfo!!.szPassWord, 0, pswBytes.size
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        deviceNetInfo!!.bDhcpEn = true
        return if (INetSDK.ModifyDevice(deviceNetInfo, 1000)) {
            logInfo( "openDeviceDHCP2 success")
            true
        } else {
            logError("openDeviceDHCP2 fail error:" + INetSDK.GetLastError())
            false
        }
    }

    /**
     * Sends InitDevAccess for the device given by deviceMac with a 10000 ms timeout and returns
     * its result, logging the SDK error on failure.
     */
    fun openCloudAccess(
        byNetAccess: Boolean,
        byUpgradeCheck: Boolean,
        emVideoStandard: Int,
        deviceMac: String,
        devName: String,
        devPwd: String
    ): Boolean {
        val netInitDeviceAccess = NET_IN_INIT_DEVICE_ACCESS()

        try {
            // deviceMac is written as the text bytes of the string, not parsed; overlong values
            // throw past this catch.
            val macBytes: ByteArray = deviceMac.toByteArray()
            System.arraycopy(macBytes, 0, netInitDeviceAccess.szMac, 0, macBytes.size)

            val devNameBytes: ByteArray = devName.toByteArray()
            System.arraycopy(
                devNameBytes,
                0,
                netInitDeviceAccess.szUserName,
                0,
                devNameBytes.size
            )

            val devPwdBytes: ByteArray = devPwd.toByteArray()
            System.arraycopy(devPwdBytes, 0, netInitDeviceAccess.szPwd, 0, devPwdBytes.size)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        netInitDeviceAccess.emVideoStandard = emVideoStandard
        // The two flags are sent as 2 for true and 1 for false.
        netInitDeviceAccess.byNetAccess = if (byNetAccess) 2 else 1
        netInitDeviceAccess.byUpgradeCheck = if (byUpgradeCheck) 2 else 1
        val initDevAccess = INetSDK.InitDevAccess(
            netInitDeviceAccess, NET_OUT_INIT_DEVICE_ACCESS(), 10000, null
        )
        if (!initDevAccess) {
            logError("openCloudAccess fail error:" + INetSDK.GetLastError())
        }
        return initDevAccess
    }

    fun setCurrentTime() {
        // Every error, a null record included, is caught and logged, so callers never see a
        // failure.
        try {
            val netInSetCurrentUtc = NET_IN_SET_CURRENT_UTC()
            netInSetCurrentUtc.nPort = 8888
            var ip = deviceNetInfo!!.szIP.toString(Charsets.UTF_8).trim { it <= ' ' }
            AddDeviceLog.info(LogTags.tagOf(this), "SetCurrentTime,ip=$ip,port=8888")
            // copyToFixedBytes clears szDevIP first, so no old bytes follow the address.
            copyToFixedBytes(ip, netInSetCurrentUtc.szDevIP)
            // UTC is in whole seconds; for example, 12_345_678 ms becomes 12_345.
            netInSetCurrentUtc.nUTC = System.currentTimeMillis() / 1000L
            if (INetSDK.SetCurrentUTC(
                    netInSetCurrentUtc, NET_OUT_SET_CURRENT_UTC(), 5000
                )
            ) {
                AddDeviceLog.info(
                    LogTags.tagOf(this),
                    "setCurrentTime CALL INetSDK.SetCurrentUTC success"
                )
            } else {
                AddDeviceLog.error(
                    LogTags.tagOf(this),
                    "setCurrentTime CALL INetSDK.SetCurrentUTC failed,error is:" + INetSDK.GetLastError()
                )
            }
        } catch (e: Throwable) {
            AddDeviceLog.error(
                LogTags.tagOf(this), "setCurrentTime error", e
            )
        }
    }


    /**
     * 根据指定网卡开启DHCP并设置DNS
     * @param loginHandle
     * @param arcWiredConfigBean
     * @return 是否设置成功
     */
    fun setDhcpConfig (loginHandle: Long, arcWiredConfigBean: ArcWiredConfigBean?): Boolean {

        // A null bean returns false without contacting the device.
        if (arcWiredConfigBean == null) return false
        val jSONBytes = buildSetNetworkConfigRequest(arcWiredConfigBean)

        val outBuffer = ByteArray(20 * 1024) // 20k

        if (loginHandle == 0L || !INetSDK.TransmitInfoForWeb(
                loginHandle,
                jSONBytes,
                outBuffer,
                10000
            )
        ) {

            AddDeviceLog.error(
                LogTags.tagOf(this),
                "setDHCPConfig TransmitInfoForWeb failed,error is:" + INetSDK.GetLastError()
            )
            return false
        }


        val respJson = NetSdkSearcher.bytesToUtf8(outBuffer)
        try {
            val jsonObject = JSONObject(respJson)
            // Success is the response's boolean result field; a missing field counts as false.
            return jsonObject.optBoolean("result", false)

        } catch (e: Exception) {
            AddDeviceLog.error(
                LogTags.tagOf(this),
                "setDHCPConfig Exception is:" + e.message
            )
        }

        return false
    }


    /**
     * Answers through promise once the device replies, not through a return value.
     */
    fun setWifiConfig(loginHandle: Long, SSID: String, wifiPwd: String, deviceUser: String, devPwd: String, promise: PromiseCallback, isSupportAddBySc: Boolean, isVto: Boolean) {

        // SSID and password are the keys applyWifiConfig reads back.
        val wifInfo: MutableMap<String?, String?> =
            HashMap()
        wifInfo["SSID"] = SSID
        wifInfo["password"] = wifiPwd

        return applyWifiConfig(loginHandle, wifInfo, deviceUser, devPwd, promise, isSupportAddBySc, isVto)
    }


    private fun applyWifiConfig(
        loginHandle: Long,
        wifInfo: Map<String?, String?>?,
        deviceUser: String,
        devPwd: String,
        promise: PromiseCallback,
        isSupportAddBySc: Boolean,
        isVto: Boolean
    ) {
        // IP and port are read before the null check, so a missing record throws even when wifInfo
        // is null.
        val ip: String = deviceNetInfo!!.szIP.toString(Charsets.UTF_8).trim()
        val port: Int = deviceNetInfo!!.nPort
        if (wifInfo == null) {
            promise.reject("-2", "wifi info null")
            return
        }

        val wlanInfo = WlanInfo()
        if (wifInfo["SSID"] != null) {
            wlanInfo.wlanSSID = wifInfo["SSID"]
        }
        if (wifInfo["password"] != null) {
            wlanInfo.wlanPassword = wifInfo["password"]
        }
        // Encryption type is 0 for an empty or missing password and 12 otherwise.
        wlanInfo.wlanEncry =
            if (wlanInfo.wlanPassword == null || wlanInfo.wlanPassword.isEmpty()) 0 else 12

        // A new thread for each request; WifiConfigHandler quits it on either outcome.
        val mThread = HandlerThread("setDeviceWifiConfig")
        mThread.start()
        //获取HandlerThread的Looper,并生成Handler
        val backgroundHandler = mThread.looper
        val wifiConfigHandler =
            WifiConfigHandler(mThread, promise, this, backgroundHandler)


        // Keeps only the low two bits; for example, 6 and 3 gives 2.
        val byInitStatus = (deviceNetInfo!!.byInitStatus.toInt() and 3)
        // Devices that allow the no-login route and are not in the target state go through
        // setDevWifiInfo by IP and port. Otherwise a logged-in route is used: setDeviceSsid when
        // isVto is true and setDeviceWifi for the rest.
        if (isSupportAddBySc && byInitStatus != TARGET_INIT_STATUS) {
            LanDeviceConfigurer.setDevWifiInfo(ip, port, wlanInfo, wifiConfigHandler)
        } else {
            if (isVto) {
                LanDeviceConfigurer.setDeviceSsid(
                    loginHandle,
                    ip,
                    port,
                    wlanInfo,
                    wifiConfigHandler,
                    deviceUser,
                    devPwd
                )
            } else {
                LanDeviceConfigurer.setDeviceWifi(
                    loginHandle,
                    ip,
                    deviceUser,
                    devPwd,
                    wlanInfo,
                    wifiConfigHandler
                )
            }

        }

    }


    fun loginCloudDevice(deviceUser: String, devPassword: String): Boolean {
        // The trimmed IP and the whole record go to LanDeviceConfigurer along with a fixed host
        // string and the given account.
        val localIp: String = deviceNetInfo!!.szIP.toString(Charsets.UTF_8).trim { it <= ' ' }
        return LanDeviceConfigurer.setEnableLeChange(
            localIp,
            deviceUser,
            devPassword,
            "devaccess.example",
            deviceNetInfo!!
        )
    }

    companion object {
        /**
         * 清空目标数组后，将字符串的UTF-8字节拷贝进去
         */
        fun copyToFixedBytes(src: String, dst: ByteArray) {
            // Zeroing first means a shorter value leaves no leftover bytes; a value longer than
            // dst throws from System.arraycopy.
            Arrays.fill(dst, 0.toByte())
            val srcBytes = src.toByteArray(Charsets.UTF_8)
            System.arraycopy(srcBytes, 0, dst, 0, srcBytes.size)
        }
    }

}
