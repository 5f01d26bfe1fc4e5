/*
 * Converts device data into the display and entity forms the add-device flow uses.
 * getDeviceDisplayName picks a name from a linked-channel entity's device info by a fixed
 * priority. toUnBindDeviceEntity copies an unbind-device DTO field by field into a new entity,
 * including its nested request data.
 */
package com.ralrevel.add_device.ext

import android.text.TextUtils
import com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbUnBindDeviceEntity

/**
 * 获取设备上用于显示设备名称的信息
 */
fun LinkedChanelEntity.getDeviceDisplayName(): String {
    // With no device info, the display name is the empty string.
    return if (DeviceInfo != null) {
        if (DeviceInfo.VideoInputs != null) {
            // Priority is the first video input name, then the second, then the device name, then
            // the address. For example, inputs ["", "Gate"] with Name "NVR" yield "Gate".
            if (DeviceInfo.VideoInputs.size > 0 && !TextUtils.isEmpty(DeviceInfo.VideoInputs[0].Name)) {
                DeviceInfo.VideoInputs[0].Name
            } else if (DeviceInfo.VideoInputs.size > 1 && !TextUtils.isEmpty(DeviceInfo.VideoInputs[1].Name)) {
                DeviceInfo.VideoInputs[1].Name
            } else if (!TextUtils.isEmpty(DeviceInfo.Name)) {
                DeviceInfo.Name
            } else {
                // Address is returned without an emptiness check, so it is the final fallback
                // whatever it holds.
                DeviceInfo.Address
            }
        } else if (!TextUtils.isEmpty(DeviceInfo.Name)) {
            DeviceInfo.Name
        } else {
            DeviceInfo.Address
        }
    } else ""
}

fun SmbUnBindDeviceDto.toUnBindDeviceEntity(): SmbUnBindDeviceEntity {
    // A new entity is filled in, so the DTO's own fields are not written to.
    val unbindDeviceEntity = SmbUnBindDeviceEntity()
    unbindDeviceEntity.ability = this.ability
    unbindDeviceEntity.addProcess = this.addProcess
    unbindDeviceEntity.bindStatus = this.bindStatus
    unbindDeviceEntity.catalog = this.catalog
    unbindDeviceEntity.deviceCodeModel = this.deviceCodeModel
    unbindDeviceEntity.deviceExist = this.deviceExist
    unbindDeviceEntity.deviceModelName = this.deviceModelName
    unbindDeviceEntity.status = this.status
    unbindDeviceEntity.support = this.support
    unbindDeviceEntity.type = this.type
    unbindDeviceEntity.wifiConfigMode = this.wifiConfigMode
    unbindDeviceEntity.wifiConfigModeOptional = this.wifiConfigModeOptional
    unbindDeviceEntity.wifiTransferMode = this.wifiTransferMode
    unbindDeviceEntity.deviceId = this.deviceId
    unbindDeviceEntity.deviceType = this.deviceType
    unbindDeviceEntity.deviceModel = this.deviceModel
    unbindDeviceEntity.initStatus = this.initStatus
    unbindDeviceEntity.accessType = this.accessType
    unbindDeviceEntity.sourceType = this.sourceType
    unbindDeviceEntity.hwId = this.hwId
    unbindDeviceEntity.boundInfo = this.boundInfo
    unbindDeviceEntity.deviceModelImages = this.deviceModelImages
    unbindDeviceEntity.deviceCodeModelBase = this.deviceCodeModelBase
    // Request data is copied only when the DTO has it; otherwise the entity keeps its default
    // requestData.
    if (this.requestData != null) {
        // A new bean is built, not shared with the DTO, and its five fields are copied across one
        // by one.
        val requestDataBean: SmbUnBindDeviceEntity.RequestDataBean = SmbUnBindDeviceEntity.RequestDataBean()
        requestDataBean.dt = this.requestData.dt
        requestDataBean.sc = this.requestData.sc
        requestDataBean.rc = this.requestData.rc
        requestDataBean.cn = this.requestData.cn
        requestDataBean.sn = this.requestData.sn
        unbindDeviceEntity.requestData = requestDataBean
    }

    return unbindDeviceEntity
}
