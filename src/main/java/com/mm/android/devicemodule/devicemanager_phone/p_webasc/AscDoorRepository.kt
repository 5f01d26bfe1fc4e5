/*
 * Reads door data for a device from the provider given by AppManager2.getSassProvider(): its list
 * of door channels, and the opening of one door chosen by index. Both calls return the result
 * directly and can throw BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2

class AscDoorRepository {
    @Throws(BusinessException::class)
    fun getDoorChannels(deviceEntity: DeviceEntity?): List<AscDoorChannel> {
        return AppManager2.getSassProvider().listDoorChannels(deviceEntity, 30000)
    }

    @Throws(BusinessException::class)
    fun checkDoorState(deviceEntity: DeviceEntity?, doorIndex: Int): Boolean {
        return AppManager2.getSassProvider().remoteOpenDoor(deviceEntity, doorIndex, 30000)
    }


}
