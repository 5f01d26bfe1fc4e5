/*
 * Shared zero-argument callback; invoking it has no effect.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda

private object OnClickNoopAction : Lambda<Unit>(0), ActionCallback<Unit> {
    override fun invoke() {

    }
}
