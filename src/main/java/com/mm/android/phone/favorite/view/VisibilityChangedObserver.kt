/*
 * Subscribes to the bus flow keyed by the simple name of VisibilityChangedEvent, sticky or not as
 * configured, and feeds every event into a VisibilityChangedCollector for lifecycle-gated
 * handling.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

class VisibilityChangedObserver(
    private val isSticky: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) {
    suspend fun observe() {
        val flow = FlowEventBus
            .getFlow(
                RouterEvent.VisibilityChangedEvent::class.java.getSimpleName(),
                isSticky
            )
        val collector = VisibilityChangedCollector(owner, state, fragment)
        // Returns only when the flow completes or the calling coroutine is cancelled.
        flow.collect(collector)
    }
}
