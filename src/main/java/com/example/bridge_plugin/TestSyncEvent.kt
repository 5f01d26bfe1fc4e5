/*
 * The event created for test_sync calls, carrying their arguments and reply callback.
 */
package com.example.bridge_plugin

import com.example.bridge_plugin.event.BridgeEvent

class TestSyncEvent(param: Map<*, *>, doOnResult: (Map<String, Any>) -> Unit) :
    BridgeEvent("test_sync", param, doOnResult)
