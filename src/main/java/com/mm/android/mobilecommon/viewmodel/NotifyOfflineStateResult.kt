/*
 * Hands a completed offline-state request's flag, together with the requested state, to the
 * optional callback.
 */
package com.mm.android.mobilecommon.viewmodel

/**
 * Forwards [result] of a device offline-state configuration back to the caller.
 */
internal fun notifyOfflineStateResult(
    callback: ((Boolean, Boolean) -> Unit)?,
    result: Boolean,
    isOpen: Boolean
) {
    callback?.invoke(result, isOpen)
}
