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
import com.ralrevel.common.DeviceTypeCodes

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
        // The home's type code (DeviceTypeCodes) of the device's kind, not the record's own type
        // number: a door station or an access controller of the phone is a door device, the rest
        // (cameras and recorders) IPC-type; a recorder (a cloud device of the NVR subtype, a
        // device of the phone with more than one channel) gets the NVR subtype.
        entity.devType = when (device.type) {
            1 -> DeviceTypeCodes.indoorType
            4 -> DeviceTypeCodes.doorType
            else -> DeviceTypeCodes.ipcType
        }
        entity.devSubType = when {
            device.type == 1 -> DeviceTypeCodes.doorwaySubTypes[0]
            device.type == 4 -> DeviceTypeCodes.doorSubTypes[0]
            cloudDevice != null -> cloudDevice.smbSubType
            device.channelCount > 1 -> DeviceTypeCodes.nvrSubTypes[0]
            else -> 0
        }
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
