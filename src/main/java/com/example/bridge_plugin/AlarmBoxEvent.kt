/*
 * The event created for go_AlarmBox calls, carrying their arguments and reply callback.
 */
package com.example.bridge_plugin

import com.example.bridge_plugin.event.BridgeEvent

class AlarmBoxEvent(param: Map<*, *>, doOnResult: (Map<String, Any>) -> Unit) :
    BridgeEvent("go_AlarmBox", param, doOnResult)
