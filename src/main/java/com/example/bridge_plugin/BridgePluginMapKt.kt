/*
 * Lists the Flutter method names the bridge accepts and maps each name to an event object that
 * carries its arguments and a reply callback.
 */
package com.example.bridge_plugin

import io.flutter.plugin.common.MethodChannel

import com.example.bridge_plugin.event.BridgeEvent

/**
 * BridgePlugin rejects any name not in this list, so a new call needs an entry here as well as a
 * branch below.
 */
val methodNames = listOf(
    "go_ExitApp",
    "go_AlarmBox",
    "test_sync" //同步测试通信结果
    )

/**
 * Every branch wraps result.success, so invoking the event's callback completes the pending
 * Flutter call.
 */
fun createEvent(eventName: String, param: Map<*, *>, result: MethodChannel.Result): BridgeEvent {
    return when (eventName) {
        "go_AlarmBox" -> AlarmBoxEvent(param) { result.success(it) } //报警魔盒页面
        "go_ExitApp" -> ExitAppEvent(param) { result.success(it) } //项目退出
        "test_sync" -> TestSyncEvent(param) { result.success(it) }
        else -> BridgeEvent(eventName, param) { result.success(it) }
    }


}
