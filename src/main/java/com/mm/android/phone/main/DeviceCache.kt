/*
 * Holds a process-wide device list and a pending-refresh flag. Reads never return null, since a
 * cleared list reads as empty.
 */
package com.mm.android.phone.main

import com.mm.android.mobilecommon.entity.db.Device

/**
 * 设备列表缓存
 */
object DeviceCache {
    private var devices: List<Device>? = null
    private var isPendingRefresh = false

    @JvmStatic
    fun getDevices(): List<Device> {
        return devices ?: emptyList()
    }

    @JvmStatic
    fun isPendingRefresh(): Boolean {
        return isPendingRefresh
    }

    @JvmStatic
    fun setDevices(listDevice: List<Device>) {
        // Copies into a fresh list, so later changes to the caller's list do not alter the cache.
        val listDevices = ArrayList<Device>()
        listDevices.addAll(listDevice)
        devices = listDevices
    }

    @JvmStatic
    fun clearDevices() {
        devices = null
    }

    @JvmStatic
    fun setPendingRefresh(isPendingRefresh: Boolean) {
        this.isPendingRefresh = isPendingRefresh
    }

    @JvmStatic
    fun clearPendingRefresh() {
        isPendingRefresh = false
    }
}
