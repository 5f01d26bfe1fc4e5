/*
 * Delivers a completed switch request's outcome to an optional callback as the pair (result,
 * requested state); a null callback drops it.
 */
package com.mm.android.mobilecommon.viewmodel

/**
 * Forwards [result] of a common-switch configuration request to [callback]
 * together with the requested [isOpen] state.
 */
internal fun notifySwitchResult(
    callback: ((Boolean, Boolean) -> Unit)?,
    result: Boolean,
    isOpen: Boolean
) {
    callback?.invoke(result, isOpen)
}
