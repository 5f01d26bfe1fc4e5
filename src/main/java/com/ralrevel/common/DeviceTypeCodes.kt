/*
 * Holds the numeric main type codes and the per-type subtype lists that DeviceTypeResolver
 * compares raw device data against.
 */
package com.ralrevel.common

object DeviceTypeCodes {
    val bluetoothType = 0
    val ipcType = 1
    val doorType = 8
    val smartElectricityType = 0x0A
    val switchType = 0x0B
    val platformType = 0x0D
    val indoorType = 0x15
    val doorBellType = 0x384
    val unknownType = -1


    /**
     * Subtype lists are only checked with contains inside one main type's branch, so the same
     * value can resolve differently, e.g. 0x02 under ipcType, switchType and indoorType.
     */
    val ipcSubTypes = listOf(0x02, 0x21)
    val careSwitchSubTypes = listOf(0x01)
    val apSubTypes = listOf(0x02)
    val acSubTypes = listOf(0x03)
    val webBridgeSubTypes = listOf(0x05)
    val nvrSubTypes = listOf(0x01, 0x06, 0x0A, 0x20, 0x24)
    val doorSubTypes = listOf(0x17)
    val smartElectricitySubTypes = listOf(0x65)
    val reservedSubTypes = listOf(0x83)
    val doorwaySubTypes = listOf(0x02)
    val indoorSubTypes = listOf(0x03)

    val bluetoothSubTypes = listOf(0)
    val doorBellSubTypes = listOf(2)
    val ringBellSubTypes = listOf(4)
    val invalidType = -1
}
