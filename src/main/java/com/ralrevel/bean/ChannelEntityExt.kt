/*
 * The device a channel belongs to: the one linked when the device list was set, else the device
 * of that id in the home device list.
 */
package com.ralrevel.bean

import com.ralrevel.home.manager.DeviceManager

val ChannelEntity.parenDevice: DeviceEntity?
    get() = getLinkedDevice() ?: parentDeviceId?.let { DeviceManager.findDevice(it) }
