/*
 * Turns a device's audio on or off. It reads three audio ability flags from the device model and
 * passes them, with the device suffix and the requested state, to the add-device master. Any
 * exception is logged and becomes false.
 */
package com.ralrevel.add_device.data

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.tagOf

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.setAudioEnable(
    deviceModel: DeviceModel,
    open:Boolean
):Boolean{
    return kotlin.runCatching {
        // The ability lookups sit inside runCatching too, so a throw from hasAbility is logged and
        // gives false.
        val isSupportAudioEncodeControl = deviceModel.hasAbility("AudioEncodeControl")
        val isSupportAudioEncodeControlV2 = deviceModel.hasAbility("AudioEncodeControlV2")
        val isSupportAEC = deviceModel.hasAbility("AECV3")
        AddDeviceContext.addDeviceMaster.setAudioEnable(
            deviceModel.deviceSuffix,
            isSupportAudioEncodeControl,
            isSupportAudioEncodeControlV2,
            isSupportAEC,
            open
        )
    }
        .onFailure{
            AddDeviceLog.error(tagOf(), "setAudioEnable", it)
        }
        .getOrDefault(false)
}
