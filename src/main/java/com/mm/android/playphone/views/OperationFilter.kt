/*
 * Single-method predicate over StatusImageOperation, writable as a lambda.
 */
package com.mm.android.playphone.views

fun interface OperationFilter {
    fun test(operation: StatusImageOperation): Boolean
}
