/*
 * Passes the given camera status straight back through the callback, synchronously.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

internal fun setDeviceCameraStatus(callback: ((Boolean) -> Unit)?, config: Boolean) {
    callback?.invoke(config)
}
