/*
 * Model contract for reading and changing VTH defence state. Both calls may throw
 * BusinessException, and callers turn it into an error description.
 */
package com.mm.android.playmodule.preview.vth

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.playmodule.mvp.model.PlayWindowModel

interface VthDefenceModel: PlayWindowModel {
    @Throws(BusinessException::class)
    fun getDefenceStatus(deviceEntities:MutableList<DeviceEntity>): MutableList<VTHDefenceStatusInfo>
    /**
     * Returns true only when the device accepts the change; the presenter updates local state only
     * in that case.
     */
    @Throws(BusinessException::class)
    fun changeAlarmStatus(
        devName:String,
    alarmEnable:Boolean,
    currentProfile:String,
    devPassword:String,
    profileEnable:Boolean,
    deviceId:String):Boolean
}
