/*
 * Four-argument callback that passes an upgrade result (success, status, progress, version) to the
 * activity's progress update and then stores the version on the activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import com.mm.android.mobilecommon.cloud.bean.DeviceVersion
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

private class OnErrorClickAction (private val activity: DeviceFunctionCombineActivityV2) : Lambda<Unit>(4),
    Function4<Boolean,String,String,DeviceVersion?,Unit> {
    override fun invoke(success: Boolean, statue: String, progress: String, version: DeviceVersion?) {
        // This runs before the assignment below, so the update still sees the previously stored
        // deviceVersion.
        activity.updateUpgradeProgress(success, statue, progress, version)
        activity.deviceVersion = version
    }
}
