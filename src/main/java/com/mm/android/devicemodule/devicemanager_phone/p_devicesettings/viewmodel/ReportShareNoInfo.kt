/*
 * Reports failure with empty text when the share-info request threw.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

internal fun reportShareNoInfo(callback: ((isSucess: Boolean, text: String) -> Unit)?) {
    callback?.invoke(false, "")
}
