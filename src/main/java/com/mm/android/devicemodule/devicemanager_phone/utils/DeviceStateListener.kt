/*
 * Receives a device's id and its new enabled state when that state changes.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

/**
 * 设备状态监听器
 */
interface DeviceStateListener {
    fun onEnabledChanged(deviceId: Int, enabled: Boolean)
}
