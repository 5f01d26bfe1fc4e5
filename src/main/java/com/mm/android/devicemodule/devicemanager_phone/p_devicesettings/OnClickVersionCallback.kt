/*
 * Handles a cloud version query and then always opens the cloud upgrade screen, whether or not the
 * query succeeded.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.content.Intent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class OnClickVersionCallback(private val activity: DeviceFunctionCombineActivityV2) : Lambda<Unit>(2), Function2<Boolean,DeviceVersion?,Unit> {
    override fun invoke(success: Boolean, version: DeviceVersion?) {
        // Only a successful result with a non-null version updates the activity's upgrade entry
        // and stored version.
        if (success && version != null) {
            activity.onCloudVersionEntry(version.isCanBeUpgrade)
            activity.deviceVersion = version
        }
        val deviceVersion = version
        val intent = Intent(activity, CloudUpgradeActivityV2::class.java)
        // Either extra can be null: sn when the device or its cloud device is absent, and the
        // version when none came back.
        val sn = activity.device?.cloudDevice?.sn
        intent.putExtra("devSN", sn)
        intent.putExtra("deviceVersion", deviceVersion)
        activity.startActivity(intent)
    }
}
