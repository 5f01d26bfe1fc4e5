/*
 * Maps a raw device type and subtype, plus the channel list for door devices, to a DeviceType. It
 * checks the main type against DeviceTypeCodes first and the subtype lists second. Some branches
 * defer to the project configuration from RouterServices, and a set of larger numeric codes map
 * straight to a DeviceType without any subtype check. Anything unmatched falls back to OTHER, the
 * value type starts with.
 */
package com.ralrevel.common

import com.ralrevel.bean.ChannelEntity
import device.constants.ModeCode
import app.devicecontrol.RouterServices

object DeviceTypeResolver {
    /**
     * A plain equality check, so no type other than DeviceType.NVR returns true.
     */
    fun isNvr(devType: DeviceType): Boolean {
        return devType == DeviceType.NVR
    }

    /**
     * 获取设备类型
     */
    fun resolveDeviceType(devType: Int, devSubType: Int, channels: List<ChannelEntity>?): DeviceType {
        var type = DeviceType.OTHER
        // For main type 1, subtypes in nvrSubTypes give NVR, e.g. (1, 0x06) -> NVR. Every other
        // subtype, whether listed in ipcSubTypes or not, gives NORMAL_IPC.
        if (devType == DeviceTypeCodes.ipcType) {
            if (DeviceTypeCodes.nvrSubTypes.contains(devSubType)) {
                type = DeviceType.NVR
            } else if (DeviceTypeCodes.ipcSubTypes.contains(devSubType)) {
                type = DeviceType.NORMAL_IPC
            } else {
                type = DeviceType.NORMAL_IPC
            }
        } else if (devType == DeviceTypeCodes.doorType) {
            if (DeviceTypeCodes.doorSubTypes.contains(devSubType)) {
                // Counts the channels whose unitType is ModeCode.code7. Two or more give
                // MULTI_DOOR, e.g. (8, 0x17, three such channels) -> MULTI_DOOR. Zero or one such
                // channel, or a null list, gives ONE_DOOR.
                var doorCount = 0
                channels?.forEach { channel ->
                    if (channel.unitType == ModeCode.code7) {
                        doorCount += 1
                    }
                }
                if (doorCount > 1) {
                    type = DeviceType.MULTI_DOOR
                } else {
                    type = DeviceType.ONE_DOOR
                }
            } else {
                type = DeviceType.ONE_DOOR
            }
        } else if (devType == DeviceTypeCodes.smartElectricityType) {
            // 按子类型区分，如果是白电则按白电设备处理, 否则设置为其他设备
            if (DeviceTypeCodes.smartElectricitySubTypes.contains(devSubType)) {
                type = DeviceType.SMART_ELECTRICITY
            } else {
                type = DeviceType.OTHER
            }
        } else if (devType == DeviceTypeCodes.switchType) {
            // Subtypes are tried in the order WebBridge, AC, AP, CARE_SWITCH, e.g. (0x0B, 0x02) ->
            // AP. CARE_SWITCH also needs isCareSwitchDisabled to be false; otherwise subtype 0x01
            // falls through to SWITCH along with any unlisted subtype.
            if (DeviceTypeCodes.webBridgeSubTypes.contains(devSubType)) {
                type = DeviceType.WebBridge
            } else if (DeviceTypeCodes.acSubTypes.contains(devSubType)) {
                type = DeviceType.AC
            } else if (DeviceTypeCodes.apSubTypes.contains(devSubType)) {
                type = DeviceType.AP
            } else if (DeviceTypeCodes.careSwitchSubTypes.contains(devSubType) && !RouterServices.getProjectConfig().isCareSwitchDisabled()) {
                type = DeviceType.CARE_SWITCH
            } else {
//                默认按 SWITCH 设备处理
                type = DeviceType.SWITCH
            }
        } else if (devType == DeviceTypeCodes.platformType) {
            // Platform devices ignore the subtype entirely, and their DeviceType comes from the
            // project configuration.
            type = RouterServices.getProjectConfig().getDeviceType()
        } else if (devType == DeviceTypeCodes.indoorType) {
            // Here subtype 0x02 means DOORWAY, while under the switch type it means AP, so order
            // within each branch matters only against that branch's own lists.
            if (DeviceTypeCodes.doorwaySubTypes.contains(devSubType)) {
                type = DeviceType.DOORWAY
            } else if (DeviceTypeCodes.indoorSubTypes.contains(devSubType)) {
                type = DeviceType.INDOOR_DEVICE
            } else {
                type = DeviceType.OTHER
            }
        } else if (devType == DeviceTypeCodes.bluetoothType) {
            if (DeviceTypeCodes.bluetoothSubTypes.contains(devSubType)) {
//                蓝牙卡
                type = DeviceType.BLUETOOTH_CARD
            } else {
                type = DeviceType.OTHER
            }
        } else if (devType == DeviceTypeCodes.doorBellType) {
            if (DeviceTypeCodes.doorBellSubTypes.contains(devSubType)) {
//                门铃
                type = DeviceType.DOOR_BELL
            } else if (DeviceTypeCodes.ringBellSubTypes.contains(devSubType)) {
                type = DeviceType.RING_BELL
            } else {
                type = DeviceType.OTHER
            }
        } else if (devType == DeviceTypeCodes.doorBellType) {
            if (DeviceTypeCodes.doorBellSubTypes.contains(devSubType)) {
                type = DeviceType.NORMAL_IPC
            } else if (DeviceTypeCodes.ringBellSubTypes.contains(devSubType)) {
                type = DeviceType.RING_BELL
            } else {
                type = DeviceType.OTHER
            }
        } else if (devType == 10011) {
            type = DeviceType.ARC_DEVICE
        } else if (devType == 10023) {
            type = DeviceType.BLUETOOTH_CARD
        } else if (devType == 20001) {
            type = DeviceType.NORMAL_IPC
        } else if (devType == 20002 ||
            devType == 20004 ||
            devType == 20003
        ) {
            type = DeviceType.NVR
        } else if (devType == 20006 ||
            devType == 20007
        ) {
            type = DeviceType.LOCAL_ALARM_DEVICE
        } else if (devType == 20005) {
            type = DeviceType.DOORWAY
        } else if (devType == 20008) {
            type = DeviceType.ONE_DOOR
        } else {
            type = DeviceType.OTHER
        }
        // Every branch assigns type, so the result is never left undecided; any unmatched input
        // returns OTHER.
        return type
    }

}
