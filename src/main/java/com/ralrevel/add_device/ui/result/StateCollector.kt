/*
 * Watches router events and finishes the activity with success when a wired device comes online.
 */
package com.ralrevel.add_device.ui.result

import com.fendarel.RouterEvent
import event.WiredOnlineSuccessEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects router events.
 * Handles [WiredOnlineSuccessEvent] by calling [SmbLinkResultActivity.finishWithSuccess].
 */
private class StateCollector(
    private val activity: SmbLinkResultActivity,
) : FlowCollector<RouterEvent> {
    override suspend fun emit(routerEvent: RouterEvent) {
        handleState(routerEvent)
    }

    private suspend fun handleState(routerEvent: RouterEvent) {
        when (routerEvent) {
            is WiredOnlineSuccessEvent -> {
                // Only WiredOnlineSuccessEvent acts; every other event is ignored, so the screen
                // stays open until that event arrives.
                activity.finishWithSuccess()
            }

            else -> {
                // no-op
            }
        }
    }
}
