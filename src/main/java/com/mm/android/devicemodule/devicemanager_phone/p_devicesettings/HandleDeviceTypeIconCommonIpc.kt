/*
 * Zero-argument callback that, when invoked, sets the activity's device type view to the common
 * IPC channel drawable as a static image.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import app.resources2.DrawableRes2
import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda

private class HandleDeviceTypeIconCommonIpc(private val activity: DeviceFunctionCombineActivityV2) : Lambda<Unit>(0), ActionCallback<Unit> {
    override fun invoke() {
        activity.binding.deviceTypeLottieView.setImageResource(DrawableRes2.smb_icon_common_ipc_channel)
    }
}
