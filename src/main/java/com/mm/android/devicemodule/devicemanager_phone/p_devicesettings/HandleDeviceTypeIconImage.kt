/*
 * Zero-argument callback that, when invoked, shows the drawable resource id captured at
 * construction in the activity's device type view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda

private class HandleDeviceTypeIconImage(private val activity: DeviceFunctionCombineActivityV2, private val deviceImage: Int) : Lambda<Unit>(0), ActionCallback<Unit> {
    override fun invoke() {
        activity.binding.deviceTypeLottieView.setImageResource(deviceImage)
    }
}
