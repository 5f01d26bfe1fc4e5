/*
 * Shared one-argument callback that ignores the Boolean result it receives.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private object ClickCancelSleepCallback : Lambda<Unit>(1), Function1<Boolean,Unit> {

    override fun invoke(success: Boolean) {
        // Result is ignored here.
    }

}
