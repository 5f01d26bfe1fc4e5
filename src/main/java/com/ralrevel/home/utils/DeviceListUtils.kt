/*
 * Turns a device list answer into the home list's devices: each device gets its channels and
 * subsystems linked back to it, and the play parameters of its channels are assembled into
 * playInfos (replacing what was there). Selected play parameters whose channel is gone from the
 * list are dropped from selected.
 */
package com.ralrevel.home.utils

import app.play.PlayInfoAssembler
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.smbhomeandroid.bean.GetDeviceListResp

object DeviceListUtils {

    fun toDeviceList(
        resp: GetDeviceListResp?,
        playInfos: MutableList<PlayInfoBean>,
        selected: MutableList<PlayInfoBean>
    ): MutableList<DeviceEntity> {
        val devices = ArrayList(resp?.data?.deviceList.orEmpty())
        val assembled = ArrayList<PlayInfoBean>()
        devices.forEach { device ->
            device.linkChildren()
            if (device.isFromCloud && !device.playInfo.isNullOrEmpty()) {
                assembled.addAll(PlayInfoAssembler.assemblePlayInfoBeans(device, device.channels))
            }
        }
        playInfos.clear()
        playInfos.addAll(assembled)
        val flags = assembled.mapNotNull { it.chooseDeviceFlag }.toHashSet()
        selected.retainAll { it.chooseDeviceFlag in flags }
        return devices
    }
}
