/*
 * Feeds each event from the bus flow named by WiredOnlineSuccessEvent's simple class name into a
 * StateCollector bound to the activity.
 */
package com.ralrevel.add_device.ui.result

import com.fendarel.FlowEventBus
import event.WiredOnlineSuccessEvent

// Collects the event flow for as long as the coroutine lives; never returns normally.
suspend fun observeWiredOnlineSuccess(activity: SmbLinkResultActivity) {
    val eventName = WiredOnlineSuccessEvent::class.java.simpleName

    FlowEventBus
        .getFlow(eventName)
        .collect(StateCollector(activity))
}
