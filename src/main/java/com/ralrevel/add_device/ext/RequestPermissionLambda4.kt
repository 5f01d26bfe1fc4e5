/*
 * Forwards a permission result to the optional callback, doing nothing when it is null.
 */
package com.ralrevel.add_device.ext

internal class RequestPermissionLambda4(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit by {
    callback?.invoke(it)
}
