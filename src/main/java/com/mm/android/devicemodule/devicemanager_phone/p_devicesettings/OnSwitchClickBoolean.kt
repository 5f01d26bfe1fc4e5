/*
 * Applies the result of toggling the protect switch: on success the switch shows the opposite of
 * its current state, and on failure it returns to the isOpen value captured at construction.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class OnSwitchClickBoolean(private val activity: DeviceFunctionCombineActivityV2, private val isOpen: Boolean) : Lambda<Unit>(1), Function1<Boolean,Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.binding.xvrProtect.showSwitch(true, activity.binding.xvrProtect.switchOpen.not())
        } else {
            activity.binding.xvrProtect.showSwitch(true, isOpen)
        }
    }
}
