/*
 * Smoothly scrolls the current list to the position carried by each scroll-to-position event from
 * the bus, once the owner's lifecycle reaches minState.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.collect

suspend inline fun TabHomeFragment.observeScrollToPosition(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean,
) {
    FlowEventBus.getFlow(RouterEvent.ScrollToPositionEvent::class.java.simpleName, isSticky)
        .collect { event->
            lifecycleOwner.lifecycle.whenStateAtLeast(minState){
                if (event is RouterEvent.ScrollToPositionEvent) {
                    // The event's position is passed on as is. With no current list, nothing
                    // scrolls.
                    getCurrentRecyclerView()?.smoothScrollToPosition(event.position)
                }
            }
        }
}
