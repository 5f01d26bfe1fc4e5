/*
 * Single shared broadcaster, obtained through getInstance, that forwards enabled-state changes to
 * every registered listener, with notifyEnabledChanged called on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import androidx.annotation.MainThread

/**
 * 设备状态通知类
 */
class DeviceStateNotifier private constructor() {
    /**
     * A set, so registering the same listener twice keeps one entry, and each listener stays
     * referenced until removeListener.
     */
    private val listeners = mutableSetOf<DeviceStateListener>()

    @MainThread
    fun notifyEnabledChanged(deviceId: Int, enabled: Boolean) {
        listeners.forEach { listener -> listener.onEnabledChanged(deviceId, enabled) }
    }

    fun addListener(listener: DeviceStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DeviceStateListener) {
        listeners.remove(listener)
    }

    companion object {
        @Volatile
        private var instance: DeviceStateNotifier? = null

        @JvmStatic
        fun getInstance(): DeviceStateNotifier {
            // The volatile field is read without locking, and only callers that see null
            // synchronize, so at most one instance is created.
            return instance ?: synchronized(DeviceStateNotifier::class) {
                instance ?: DeviceStateNotifier().also { instance = it }
            }
        }
    }
}
