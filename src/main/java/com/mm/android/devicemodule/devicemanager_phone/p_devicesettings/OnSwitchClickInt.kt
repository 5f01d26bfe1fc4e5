/*
 * Same switch handling as the Boolean variant, but driven by an integer code: 0 flips the switch
 * from its current state, and any other code restores the captured isOpen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class OnSwitchClickInt(private val activity: DeviceFunctionCombineActivityV2, private val isOpen: Boolean) : Lambda<Unit>(1), Function1<Int,Unit> {
    override fun invoke(result: Int) {
        if (result == 0) {
            activity.binding.xvrProtect.showSwitch(true, activity.binding.xvrProtect.switchOpen.not())
        } else {
            activity.binding.xvrProtect.showSwitch(true, isOpen)
        }
    }
}
