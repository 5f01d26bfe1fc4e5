/*
 * Fetches a Wi-Fi NVR's channel list by serial number and unwraps each entry to its device; a null
 * or failed response, or missing data, yields null.
 */
package com.ralrevel.add_device.data

import com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelBean

suspend fun DeviceAddBizRepository.getWifiNvrChannelList(sn: String): List<SmbWifiChannelBean>? {
    val resp = adapter.getSmbWifiNvrChannelList(sn)
    return if (resp?.success == true) {
        resp.data?.deviceChannelList?.map { it.device }
    } else {
        null
    }
}
