/*
 * Pushes a UPnP parameter list to a device by serial number and returns the response's success
 * flag.
 */
package com.ralrevel.add_device.data

import com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList

suspend fun DeviceAddBizRepository.setSmbUpnpConfig(sn: String, smbUpnpList: SmbUpnpList): Boolean {
    val resp = adapter.setSmbNetUPnPParam(sn, smbUpnpList)
    return resp.success
}
