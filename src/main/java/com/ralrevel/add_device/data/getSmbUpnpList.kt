/*
 * Fetches the UPnP list for a serial number; a failed response yields null, not data.
 */
package com.ralrevel.add_device.data

import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList

suspend fun DeviceAddBizRepository.getSmbUpnpList(sn: String): SmbUpnpList? {
    val resp = adapter.getSmbUpnpList(sn)
    return if (resp.success) {
        resp.data
    } else {
        null
    }
}
