/*
 * Converts the home list's device records (com.ralrevel.bean, the SMB platform) into the records
 * the older device, play and settings screens work with (mobilecommon's cloud DeviceEntity and
 * Device). A cloud device keeps what the account's database holds of it (its local id, stream
 * settings, channel ids) and takes the home list's current values over it; a local device is the
 * one the phone's database keeps under its id (sqlId). Asked with channels, the result carries
 * the device's channels too. Online states map between the two platforms: an SMB device's
 * STATUS_* becomes the DMSS isOnline text ("true", "false", "sleep", "upgrading"), a channel's
 * status stays a number (1 online, 0 offline).
 */
package com.mm.android.mobilecommon.utils

import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.transferDMSSDeviceEntity
import com.mm.android.mobilecommon.mm.db.ChannelManager
import com.ralrevel.bean.IDeviceEntity

class DataBridgeUtil private constructor() {

    companion object {
        val getInstance: DataBridgeUtil by lazy { DataBridgeUtil() }
    }

    /** The device of the home list with the id, null when the list has none. */
    fun findSMBDeviceByDeviceId(deviceId: String): IDeviceEntity? {
        return com.ralrevel.home.manager.DeviceManager.findDevice(deviceId)
    }

    /** The home list's device as a Device; with channels, carrying its channels. */
    fun transformSMBDevice(entity: com.ralrevel.bean.DeviceEntity, withChannels: Boolean = false): Device {
        if (entity.isFromCloud) {
            val cloudDevice = transformToDMSSDeviceEntity(entity, withChannels)
            val device = cloudDevice.toDevice()
            if (withChannels) {
                device.channelList = cloudDevice.channelEntityList?.map { it.toChannel() } ?: emptyList()
            }
            return device
        }
        val device = DeviceManager.instance().getDeviceByID(entity.sqlId) ?: Device().apply {
            id = entity.sqlId
            ip = entity.devIp
            port = entity.devPort.toString()
            deviceName = entity.deviceName
            userName = entity.userName
            passWord = entity.dmssPasssword
            deviceType = entity.devType
        }
        if (withChannels) {
            device.channelList = ChannelManager.instance().getChannelsByDid(device.id)
        }
        return device
    }

    /**
     * The home list's cloud device as the DMSS cloud record: the stored record of its serial number
     * (or a new one) with the list's values; with channels, carrying its channels.
     */
    fun transformToDMSSDeviceEntity(entity: com.ralrevel.bean.DeviceEntity, withChannels: Boolean = false): DeviceEntity {
        val converted = transferDMSSDeviceEntity(entity)
        val stored = DeviceDao.getCurrentUserInstance()?.getDeviceBySN(entity.deviceId)
        if (stored != null) {
            converted.id = stored.id
            converted.previewType = stored.previewType
            converted.playbackType = stored.playbackType
            converted.videoPlayStreamSize = stored.videoPlayStreamSize
        } else if (entity.sqlId >= 0) {
            converted.id = entity.sqlId
        }
        converted.isOnline = transformSMBDeviceOnlineStatusToDMSS(entity.onlineStatus)
        converted.canBeUpgrade = if (entity.canBeUpgrade) 1 else 0
        converted.channelCount = entity.channels.size
        if (withChannels) {
            val channelDao = ChannelDao.getCurrentChannelDao()
            converted.channelEntityList = entity.channels.map { channel ->
                val num = channel.id.toIntOrNull() ?: 0
                val channelEntity = channelDao?.getChannelBySNAndNum(entity.deviceId, num) ?: ChannelEntity()
                channelEntity.deviceSN = entity.deviceId
                channelEntity.num = num
                channelEntity.name = channel.channelName
                channelEntity.ability = channel.channelAbility
                channelEntity.onlineStatus = transformSMBChannelOnlineStatusToDMSS(channel)
                channelEntity.electronMultiplierStatus = channel.electronMultiplierStatus
                if (channel.privacyStatus != null) {
                    channelEntity.cameraStatus = if ("on".equals(channel.privacyStatus, true)) "off" else "on"
                }
                channelEntity
            }
        }
        return converted
    }
}

/** An SMB device's online state as the DMSS isOnline text. */
fun transformSMBDeviceOnlineStatusToDMSS(onlineStatus: Int): String {
    return when (onlineStatus) {
        IDeviceEntity.STATUS_ONLINE -> "true"
        IDeviceEntity.STATUS_SLEEPING -> "sleep"
        IDeviceEntity.STATUS_UPGRADING -> "upgrading"
        else -> "false"
    }
}

/** An SMB channel's online state as the DMSS channel's: 1 online, 0 offline, other states as they are. */
fun transformSMBChannelOnlineStatusToDMSS(channel: com.ralrevel.bean.ChannelEntity): Int {
    return when (channel.onlineStatus) {
        IDeviceEntity.STATUS_ONLINE -> 1
        IDeviceEntity.STATUS_OFFLINE -> 0
        else -> channel.onlineStatus
    }
}
