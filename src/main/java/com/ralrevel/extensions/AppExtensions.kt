/*
 * App-level helpers: whether an activity runs in the app's main process, and registering an
 * object on the event bus once.
 */
package com.ralrevel.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/** True when [activity] runs in the app's main process (the one named after the package). */
fun isMainApp(activity: Activity?): Boolean {
    if (activity == null) return false
    val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
    val process = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() } ?: return true
    return process.processName == activity.packageName
}

/** Registers [subscriber] on the default event bus unless it is already registered. */
fun registerEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(subscriber)) return
    try {
        bus.register(subscriber)
    } catch (e: EventBusException) {
        // An object without @Subscribe methods has nothing to receive.
        Log.w("EventBus", "register ${subscriber.javaClass.simpleName}: ${e.message}")
    }
}
