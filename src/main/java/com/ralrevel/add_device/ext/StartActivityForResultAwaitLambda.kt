/*
 * A shared error handler that accepts a Throwable and does nothing with it.
 */
package com.ralrevel.add_device.ext

internal object StartActivityForResultAwaitLambda : (Throwable) -> Unit by { _: Throwable -> }
