/*
 * The event created for go_ExitApp calls, carrying their arguments and reply callback.
 */
package com.example.bridge_plugin

import com.example.bridge_plugin.event.BridgeEvent

class ExitAppEvent(param: Map<*, *>, doOnResult: (Map<String, Any>) -> Unit) :
    BridgeEvent("go_ExitApp", param, doOnResult)
