/*
 * True when a DeviceEntity's type is NORMAL_IPC, NVR, DOORWAY, ONE_DOOR, MULTI_DOOR or DOOR_BELL,
 * otherwise false.
 */
package com.ralrevel.common

import com.ralrevel.bean.DeviceEntity

val DeviceEntity.isIpcOrDoorDevice: Boolean
    get() = (this.deviceType == DeviceType.NORMAL_IPC || this.deviceType == DeviceType.NVR || this.deviceType == DeviceType.DOORWAY || this.deviceType == DeviceType.ONE_DOOR || this.deviceType == DeviceType.MULTI_DOOR || this.deviceType == DeviceType.DOOR_BELL)
