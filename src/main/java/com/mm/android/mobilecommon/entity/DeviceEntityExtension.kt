/*
 * Questions asked about a cloud DeviceEntity: dual-eye cameras, PaaS access, abilities of the
 * device or of one of its channels, and the device type the app's own type tables start from.
 */
package com.mm.android.mobilecommon.entity

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import session.AppManager2

/**
 * A dual-eye camera is a cloud device whose record or channels report the MultiFlag ability.
 */
fun isDualEye(device: Device?): Boolean {
    return isDualEye(device?.cloudDevice)
}

fun isDualEye(deviceEntity: DeviceEntity?): Boolean {
    return deviceEntity.hasAbilityEx("MultiFlag")
}

/**
 * The ability on the device record or on any of its channels.
 */
fun DeviceEntity?.hasAbilityEx(ability: String): Boolean {
    val entity = this ?: return false
    if (entity.hasAbility(ability)) {
        return true
    }
    return entity.channelEntityList?.any { it != null && it.hasAbility(ability) } == true
}

fun Device?.supportPaasDevice(): Boolean {
    return this?.cloudDevice?.isPaasDevice == true
}

/**
 * True when both devices are reached the same way, both through PaaS or both not.
 */
fun DeviceEntity?.isPaasOrNotPaasDevice(other: DeviceEntity?): Boolean {
    if (this == null || other == null) {
        return false
    }
    return this.isPaasDevice == other.isPaasDevice
}

/**
 * The cloud device type the DMSS type tables are keyed by.
 */
fun DeviceEntity.getOriginDMSSDevType(): Int {
    return deviceType
}

/**
 * The same type code for a device of the home list: the cloud's type of the account's stored
 * device with its id (devType holds the home's card code); devType when none is stored.
 */
fun com.ralrevel.bean.DeviceEntity.getOriginDMSSDevType(): Int {
    return getDeviceEntityBySnFromDB(deviceId)?.deviceType ?: devType
}

/**
 * Whether any channel of a device of the home list has the ability; false when it has no channels.
 */
fun com.ralrevel.bean.DeviceEntity.atLeastOneChannelSupport(ability: String): Boolean {
    return channels.orEmpty().any { it.hasAbility(ability) }
}

/**
 * The stored channel of the current account with this device SN and channel number, or null.
 */
fun getChannelEntityBySnFromDB(sn: String?, channel: Int): com.mm.android.mobilecommon.entity.cloud.ChannelEntity? {
    sn ?: return null
    return com.mm.android.mobilecommon.cloud.db.dao.ChannelDao.getCurrentChannelDao()?.getChannelBySNAndNum(sn, channel)
}

/** The current user's stored device with that serial number, or null. */
fun getDeviceEntityBySnFromDB(sn: String?): DeviceEntity? {
    return AppManager2.getDeviceService().getDeviceById(sn)
}
