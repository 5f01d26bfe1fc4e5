/*
 * Adapts a MethodChannel.Result into a function, so passing it a response map completes the
 * Flutter call successfully.
 */
package com.example.bridge_plugin

import io.flutter.plugin.common.MethodChannel

internal class GestureResultHandler1(private val result: MethodChannel.Result) :
    (Map<String, Any>) -> Unit {
    override fun invoke(response: Map<String, Any>) {
        result.success(response)
    }
}
