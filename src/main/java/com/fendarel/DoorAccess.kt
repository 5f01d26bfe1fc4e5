/*
 * The door-access service the home "more" sheet reaches as RouterProviders.doorAccess: door
 * stations have an open-door record, which opens the message module's record page for the cloud
 * device of the same serial number (the page is named by class name, as the module is not linked here).
 */
package com.fendarel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceType

object DoorAccess {

    fun isDoorRecordSupported(item: IDeviceEntity): Boolean {
        return when (item.deviceType) {
            DeviceType.DOORWAY, DeviceType.ONE_DOOR, DeviceType.MULTI_DOOR -> true
            else -> false
        }
    }

    /** Does nothing when the signed-in user's device table has no device of this serial. */
    fun openDoorRecord(activity: Activity, item: IDeviceEntity) {
        val cloudDevice = DeviceDao.getCurrentUserInstance().getDeviceBySN(item.sn) ?: return
        val bundle = Bundle()
        bundle.putSerializable("device", cloudDevice.toDevice())
        val intent = Intent().setClassName(activity, "com.mm.android.messagemodule.ui.activity.DeviceOpenDoorRecordActivity")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
