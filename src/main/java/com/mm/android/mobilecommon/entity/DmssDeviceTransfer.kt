/*
 * An SMB-platform device record as the DMSS cloud DeviceEntity the older screens work with.
 */
package com.mm.android.mobilecommon.entity

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity

/**
 * Builds a new DeviceEntity field by field from the given record; any field not copied here keeps
 * DeviceEntity's default value.
 */
fun transferDMSSDeviceEntity(entity: com.ralrevel.bean.DeviceEntity): DeviceEntity {
    val deviceEntity = DeviceEntity()
    deviceEntity.sn = entity.deviceId
    deviceEntity.deviceName = entity.deviceName
    deviceEntity.deviceModel = entity.deviceModel
    deviceEntity.deviceType = entity.devType
    deviceEntity.catalog = entity.deviceCatalog
    deviceEntity.ability = entity.ability
    deviceEntity.userName = entity.userName
    deviceEntity.passWord = entity.dmssPasssword
    // The target keeps the port as a string, so the value is converted with toString(); a port of
    // 8080 becomes "8080".
    deviceEntity.port = entity.devPort.toString()
    deviceEntity.encryptMode = entity.encryptMode
    // The ?. operator gives null for bluetoothCardId when the record has no bluetooth card,
    // instead of throwing.
    deviceEntity.bluetoothCardId = entity.bluetoothCard?.cardId
    return deviceEntity
}
