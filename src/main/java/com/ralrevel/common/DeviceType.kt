/*
 * The kind of a home-list device, as DeviceTypeResolver works it out from the raw device type and
 * subtype. The adapters use the ordinal as the view type, so each kind gets its own card layout;
 * OTHER stands for anything not recognised.
 */
package com.ralrevel.common

enum class DeviceType {
    NORMAL_IPC,
    NVR,
    DOORWAY,
    ONE_DOOR,
    MULTI_DOOR,
    DOOR_BELL,
    RING_BELL,
    INDOOR_DEVICE,
    ARC_DEVICE,
    ALARM_DEVICE,
    LOCAL_ALARM_DEVICE,
    SMART_ELECTRICITY,
    SWITCH,
    CARE_SWITCH,
    AC,
    AP,
    WebBridge,
    WEB_CONTROL,
    BLUETOOTH_CARD,
    OTHER
}
