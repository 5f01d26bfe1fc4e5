/*
 * Smoothly scrolls the fragment's current list back to its top whenever a scroll-to-first event
 * arrives on the bus and the owner's lifecycle is at least minState.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.collect

suspend inline fun TabHomeFragment.observeScrollToFirst(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean,
) {
    FlowEventBus.getFlow(RouterEvent.ScrollToFirstEvent::class.java.simpleName, isSticky)
        .collect { event->
            lifecycleOwner.lifecycle.whenStateAtLeast(minState){
                if (event is RouterEvent.ScrollToFirstEvent) {
                    // When no list is current, the event is simply dropped.
                    getCurrentRecyclerView()?.smoothScrollToPosition(0)
                }
            }
        }
}
