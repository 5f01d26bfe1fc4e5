/*
 * Turns a device record of the local database (mobilecommon Device) into the DeviceEntity the
 * device router and the play pages work with. A device that came from the cloud is keyed by its
 * cloud serial number, a local one by its uid. Unless channels are given, each stored channel
 * becomes a ChannelEntity of the device, numbered as stored. The password is given in clear text,
 * also when the record holds it encrypted as the database keeps it.
 */
package com.mm.android.utils

import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.entity.db.Device
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity

object RecordConverter {

    @JvmStatic
    @JvmOverloads
    fun toDeviceEntity(device: Device?, channels: List<ChannelEntity>? = null): DeviceEntity {
        val entity = DeviceEntity()
        device ?: return entity
        val cloudDevice = device.cloudDevice
        val deviceId = cloudDevice?.sn ?: device.uid ?: ""
        entity.deviceId = deviceId
        entity.deviceName = device.deviceName ?: ""
        entity.deviceModel = device.model ?: ""
        entity.devType = device.deviceType
        entity.devIp = device.ip
        entity.devPort = device.port?.toIntOrNull() ?: 0
        entity.userName = device.userName
        entity.dmssPasssword = DeviceManager.decrypt(device.passWord)
        entity.isFromCloud = cloudDevice != null
        entity.sqlId = device.id
        entity.maxChannelNum = device.channelCount
        entity.channels = channels ?: device.channelList.orEmpty().map { channel ->
            ChannelEntity().apply {
                id = channel.num.toString()
                channelName = channel.name
                parentDeviceId = deviceId
                sqlId = channel.id
            }
        }
        return entity
    }
}
