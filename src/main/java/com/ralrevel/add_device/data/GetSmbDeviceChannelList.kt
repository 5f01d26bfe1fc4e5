/*
 * Converts the adapter's channel list for a device into LinkedChanelEntity objects, each with
 * nested device info. It returns null only when the response is null or unsuccessful. A successful
 * response with no data or no channel list yields an empty list.
 */
package com.ralrevel.add_device.data

import com.ralrevel.bean.LinkedChanelEntity

class GetSmbDeviceChannelList(
    private val sn: String,
) {
    suspend fun execute(): ArrayList<LinkedChanelEntity>? {
        val response = DeviceAddBizRepository.adapter.getSmbDeviceChannelList(sn)
        if (response != null && response.success) {
            val result = arrayListOf<LinkedChanelEntity>()
            val data = response.data
            if (data != null) {
                val channelList = data.channelList
                if (channelList != null) {
                    for (item in channelList) {
                        result.add(LinkedChanelEntity().apply {
                            Type = item.type
                            // A missing or non-numeric channel number becomes 0, so "3" gives 3
                            // but "A3" gives 0, and the unique channel below follows the same
                            // rule.
                            Channel = item.channel?.toIntOrNull() ?: 0
                            UniqueChannel = item.uniqueChannel?.toIntOrNull() ?: 0
                            Enable = true
                            sn = item.channelSn ?: ""
                            connectionState = item.connectionState
                            errorMessage = item.errorMessage ?: ""
                            connectMode = item.connectMode
                            DeviceInfo = LinkedChanelEntity.DeviceInfoInfo().apply {
                                Enable = true
                                Address = item.address
                                Name = item.name
                                // PoE is true only for the exact string "true", so "TRUE" or null
                                // give false.
                                PoE = item.poE == "true"
                                Port = item.port?.toIntOrNull() ?: 0
                                UserName = item.userName
                                // Only the first MAC is kept, and a null or empty list leaves Mac
                                // unset.
                                item.macs?.takeIf { it.isNotEmpty() }?.let {
                                    Mac = it[0]
                                }
                            }
                        })
                    }
                }
            }
            return result
        }
        return null
    }
}
