/*
 * Wraps a LAN-search record of type DEVICE_NET_INFO_EX and decodes its byte-array fields into
 * trimmed UTF-8 strings and plain numbers. parseNetInfo runs from init and again whenever
 * deviceNetInfoEx is reassigned, so the derived properties, except sn, follow the current record,
 * and equality depends on that record alone.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.text.TextUtils
import com.company.NetSDK.DEVICE_NET_INFO_EX

class NetDeviceModel(deviceNetInfoEx: DEVICE_NET_INFO_EX) {
    // 更新设备信息时重新解析
    var deviceNetInfoEx: DEVICE_NET_INFO_EX = deviceNetInfoEx
        set(value) {
            field = value
            parseNetInfo()
        }

    /**
     * Decoded only once from the constructor argument, so sn is not refreshed when deviceNetInfoEx
     * is replaced; trim drops every character up to ' ', NUL padding included.
     */
    val sn = deviceNetInfoEx.szSerialNo.toString(Charsets.UTF_8).trim { it <= ' ' }

    var detailType = ""
        private set
    var deviceMode = ""
        private set

    var deviceIntState = -1
        private set

    var ip: String? = null
        private set

    var mac = ""
        private set
    var gateway = ""
        private set
    var submask = ""
        private set
    var port: Int = 0
        private set
    var httpPort: Int = 0
        private set

    var isEnablePubNet = false
        private set

    var videoInputCh = 0
        private set

    /**
     * Must stay below the property declarations, because Kotlin runs initializers in order and a
     * default declared later would overwrite the parsed value.
     */
    init {
        parseNetInfo()
    }

    private fun parseNetInfo() {
        val szDetailType = deviceNetInfoEx.szDetailType.toString(Charsets.UTF_8).trim { it <= ' ' }
        val szDeviceType = deviceNetInfoEx.szDeviceType.toString(Charsets.UTF_8).trim { it <= ' ' }
        gateway = deviceNetInfoEx.szGateway.toString(Charsets.UTF_8).trim { it <= ' ' }
        submask = deviceNetInfoEx.szSubmask.toString(Charsets.UTF_8).trim { it <= ' ' }

        val tempIp = deviceNetInfoEx.szIP.toString(Charsets.UTF_8).trim { it <= ' ' }
        if (!TextUtils.isEmpty(tempIp)) {
            // dropLastWhile ignores a trailing dot, so "192.168.1.10." still yields four parts;
            // any other count leaves ip at its earlier value, null on first parse.
            val tempKey = tempIp.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            if (tempKey.size == 4) {
                ip = tempIp
            }
        }

        val initStatus = deviceNetInfoEx.byInitStatus.toInt()
        // Keeps the low two bits, e.g. initStatus 0x0A gives 2.
        deviceIntState = initStatus and 0x03

        // Bits 0x0C must read exactly 0x08: 0x0A passes, 0x0C fails.
        isEnablePubNet = (initStatus and 0x0C) == 0x08

        detailType = szDetailType
        deviceMode = szDeviceType
        mac = deviceNetInfoEx.szMac.toString(Charsets.UTF_8).trim { it <= ' ' }
        port = deviceNetInfoEx.nPort
        httpPort = deviceNetInfoEx.nHttpPort
        videoInputCh = deviceNetInfoEx.wVideoInputCh
    }

    override fun toString(): String {
        return "NetDeviceModel(deviceNetInfoEx=$deviceNetInfoEx, sn='$sn', detailType='$detailType', deviceMode='$deviceMode', ip=$ip, mac=$mac, szGateway=$gateway, szSubmask=$submask, nPort=$port, nHttpPort=$httpPort, enablePubNet=$isEnablePubNet, deviceIntState=$deviceIntState, wVideoInputCh=$videoInputCh)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetDeviceModel) return false
        if (deviceNetInfoEx != other.deviceNetInfoEx) return false
        return true
    }

    override fun hashCode(): Int {
        return deviceNetInfoEx.hashCode()
    }


}
