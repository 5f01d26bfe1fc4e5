/*
 * Registers the bridge_plugin method channel and turns each accepted Flutter call into an event
 * posted on the default EventBus. The call is not answered here; its reply comes later, when a
 * subscriber invokes the callback that createEvent wraps around the result.
 */
package com.example.bridge_plugin

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus

class BridgePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    companion object {
        private const val CHANNEL = "bridge_plugin"
    }

    override fun onAttachedToEngine(
        flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    ) {
        val channel = MethodChannel(flutterPluginBinding.binaryMessenger, CHANNEL)
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only names in methodNames are dispatched; any other call is answered at once with
        // notImplemented.
        if (methodNames.contains(call.method)) {
            // Null arguments become an empty map, but any other non-map arguments fail the cast.
            val arguments = call.arguments ?: mapOf<String, Any>()
            EventBus.getDefault().post(
                createEvent(call.method, arguments as Map<*, *>, result)
            )
        } else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }
}
