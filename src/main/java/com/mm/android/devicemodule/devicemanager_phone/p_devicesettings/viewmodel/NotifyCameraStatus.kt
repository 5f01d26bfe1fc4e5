/*
 * Hands a camera status flag to an optional callback; does nothing without one.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

fun notifyCameraStatus(callback: ((Boolean) -> Unit)?, config: Boolean) {
    callback?.invoke(config)
}
