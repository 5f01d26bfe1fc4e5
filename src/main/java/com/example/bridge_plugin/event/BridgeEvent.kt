package com.example.bridge_plugin.event

/**
 * A call from the Flutter side, posted on the EventBus: the method name, its arguments, and the
 * function that answers the call with a result map.
 */
open class BridgeEvent(
    val eventName: String,
    val param: Map<*, *>,
    val doOnResult: (Map<String, Any>) -> Unit
)
