/*
 * Sees a tap on an operation before the operation's own listener; returning true consumes it.
 */
package com.mm.android.playphone.views

fun interface OperationClickInterceptor {
    fun intercept(operation: StatusImageOperation): Boolean
}
