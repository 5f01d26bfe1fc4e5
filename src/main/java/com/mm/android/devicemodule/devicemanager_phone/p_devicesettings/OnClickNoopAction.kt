/*
 * Shared zero-argument callback; invoking it has no effect.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import functions.ActionCallback
import kotlin.jvm.internal.Lambda

private object OnClickNoopAction : Lambda<Unit>(0), ActionCallback<Unit> {
    override fun invoke() {

    }
}
