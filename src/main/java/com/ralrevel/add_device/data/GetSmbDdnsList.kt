/*
 * Fetches the DDNS entries for a serial number, returning the list on success and null when the
 * request fails or its data has no list.
 */
package com.ralrevel.add_device.data

import com.talberel.autonet.smbadddeviceandroid.bean.SmbDDNSList

class GetSmbDdnsList(
    private val sn: String,
) {
    suspend fun execute(): List<SmbDDNSList.ListBean>? {
        val response = DeviceAddBizRepository.adapter.getSmbDDNSList(
            sn
        )
        if (response.success) {
            val list = response.data.list
            if (list != null) {
                return list
            }
        }
        return null
    }
}
