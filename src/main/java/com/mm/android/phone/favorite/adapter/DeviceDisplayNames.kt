/*
 * Builds the label for a device, appending the channel name only for multi-channel devices when a
 * channel is given.
 */
package com.mm.android.phone.favorite.adapter

import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import repository.DeviceRepository

fun getDisplayName(device:DeviceEntity,channel: ChannelEntity?):String{
    return buildDisplayName(device,channel)
}

private fun buildDisplayName(device: DeviceEntity,channel: ChannelEntity?):String{
     // For example, a multi-channel "Gate" with channel "Cam1" gives "Gate-Cam1"; otherwise a null
     // device name gives "".
     return if (DeviceRepository.isMultiChannelDevice(device)&&null!=channel)device.deviceName+"-"+channel.deviceName else device.deviceName ?: ""

}
