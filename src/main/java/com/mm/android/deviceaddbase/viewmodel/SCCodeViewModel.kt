/*
 * Reads and sets a device's Wi-Fi configuration through INetSDK, addressing the device by IP and
 * port. Both methods launch in viewModelScope, run the blocking SDK call on Dispatchers.IO and
 * then invoke the optional callback on the scope's main dispatcher. The callback gets 0 on success
 * and INetSDK.GetLastError() otherwise. getDevWifiListByIp turns each returned entry into a
 * WlanInfo, while setDevWifiInfo fills a NET_IN_SET_DEV_WIFI from its strings and encryption type
 * and reports a Boolean. The two methods share no state and can be called in any order.
 */
package com.mm.android.deviceaddbase.viewmodel

import androidx.lifecycle.viewModelScope
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_GET_DEV_WIFI_LIST
import com.company.NetSDK.NET_IN_SET_DEV_WIFI
import com.company.NetSDK.NET_OUT_GET_DEV_WIFI_LIST
import com.company.NetSDK.NET_OUT_SET_DEV_WIFI
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.buss.commonmodule.device.WlanInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wifi.WifiEncryptUtil

class SCCodeViewModel : BaseSoftAPViewModel() {
    /**
     * On failure the callback still receives the list, which is then always empty; with a null
     * callback the SDK work still runs, but the results are dropped.
     */
    fun getDevWifiListByIp(ip: String, port: Int, callback: ((Int, MutableList<WlanInfo>) -> Unit)?) {
        LogUtil.d("getDevWifiListByIp blue", "ip = $ip, port = $port")
        viewModelScope.launch {
            var bRet = false
            val wlanInfoList = ArrayList<WlanInfo>()
            withContext(Dispatchers.IO) {
                // The IP's bytes must fit in szDevIP, because a longer string makes
                // System.arraycopy throw inside the coroutine.
                val arrDeviceIp = ip.toByteArray()
                val inParam = NET_IN_GET_DEV_WIFI_LIST()
                System.arraycopy(arrDeviceIp, 0, inParam.szDevIP, 0, arrDeviceIp.size)
                inParam.nPort = port       //设备端口

                val outParam = NET_OUT_GET_DEV_WIFI_LIST()
                // Up to three attempts until the SDK call succeeds
                var count = 3
                // Each attempt may block for up to 10 seconds, so a device that never answers
                // holds an IO thread for about 30 seconds before the callback fires.
                while (!bRet && count > 0) {
                    bRet = INetSDK.GetDevWifiListInfo(inParam, outParam, 10 * 1000)
                    count--
                }
                if (bRet) {
                    // Only the first nWlanDevCount slots of stuWlanDev are read.
                    for (i in 0 until outParam.nWlanDevCount) {
                        val wlanDev = outParam.stuWlanDev[i]
                        val ssid = StringHelper.byteArray2String(wlanDev.szSSID)
                        val mac = StringHelper.byteArray2String(wlanDev.szMacAddr)
                        val apConnected = wlanDev.byApConnected
                        val linkMode = wlanDev.byLinkMode
                        val nRSSIQuality = wlanDev.nRSSIQuality
                        val unApMaxBitRate = wlanDev.unApMaxBitRate
                        val authMode = wlanDev.byAuthMode
                        val encrAlgr = wlanDev.byEncrAlgr
                        LogUtil.i("blue", "ssid = $ssid, mac = $mac, apConnected = ${apConnected.toInt()}, linkMode = ${linkMode.toInt()}, " +
                                "nRSSIQuality = $nRSSIQuality, unApMaxBitRate = $unApMaxBitRate, authMode = ${authMode.toInt()}, encrAlgr = ${encrAlgr.toInt()}," +
                                " linkQuality = ${wlanDev.byLinkQuality.toInt()}, wifiType = ${wlanDev.byWifiType.toInt()}")
                        // The encryption kind is derived from auth mode and algorithm together,
                        // and the raw auth mode and algorithm are also kept in the WlanInfo.
                        val encryption: Int = WifiEncryptUtil.getEncryType(authMode.toInt(), encrAlgr.toInt())

                        wlanInfoList.add(WlanInfo().apply {
                            wlanSSID = ssid
                            // The quality is shifted by 100 before it is stored, so an
                            // nRSSIQuality of -60 becomes 40.
                            wlanQuality = nRSSIQuality + 100
                            wlanEncry = encryption
                            wlanAuthMode = authMode.toInt()
                            wlanEncrAlgr = encrAlgr.toInt()
                        })
                    }
                } else {
                    LogUtil.e("blue", "getDevWifiListByIp error = ${INetSDK.GetLastError()}")
                }
            }

            // This runs after withContext returns, so the callback runs on the scope's dispatcher
            // and not on the IO thread.
            if (bRet) {
                callback?.invoke(0, wlanInfoList)
            } else {
                callback?.invoke(INetSDK.GetLastError(), wlanInfoList)
            }
        }
    }

    /**
     * Unlike the list call, this makes a single attempt with a 10 second timeout.
     */
    fun setDevWifiInfo(ip: String, port: Int, ssid: String, ssidPwd: String, encrAlgr: Int, callback: ((Int, Boolean) -> Unit)?) {
        viewModelScope.launch {
            var bRet = false
            withContext(Dispatchers.IO) {
                val inParam = NET_IN_SET_DEV_WIFI()
                inParam.nEnable = 0
                val arrDeviceIP = ip.toByteArray()
                // As with the list call, an IP, SSID or password longer than its target field
                // makes System.arraycopy throw.
                System.arraycopy(arrDeviceIP, 0, inParam.szDevIP, 0, arrDeviceIP.size)
                val arrSSID = ssid.toByteArray()
                System.arraycopy(arrSSID, 0, inParam.szSSID, 0, arrSSID.size)
                val arrSSIDPwd = ssidPwd.toByteArray()
                // Encryption types 4..12 use the WPA key field, the others the first key slot
                if (encrAlgr in 4..12) {
                    System.arraycopy(arrSSIDPwd, 0, inParam.szWPAKeys, 0, arrSSIDPwd.size)
                } else {
                    // Only slot 0 of szKeys is filled, which is the same index that nKeyID is set
                    // to below.
                    System.arraycopy(arrSSIDPwd, 0, inParam.szKeys[0], 0, arrSSIDPwd.size)
                }
                inParam.nKeyFlag = 0
                inParam.nConnectedFlag = 1
                inParam.nEncryption = encrAlgr
                inParam.nLinkMode = 0
                inParam.nKeyID = 0
                inParam.nPort = port             //设备端口

                val outParam = NET_OUT_SET_DEV_WIFI()
                val errorID = INetSDK.SetDevWifiInfo(inParam, outParam, 10 * 1000)
                // SetDevWifiInfo's result is a Boolean here, and true counts as success.
                bRet = errorID

            }
            if (bRet) {
                callback?.invoke(0, true)
            } else {
                LogUtil.e("blue", "setDevWifiInfo error = ${INetSDK.GetLastError()}")
                callback?.invoke(INetSDK.GetLastError(), false)
            }
        }
    }
}
