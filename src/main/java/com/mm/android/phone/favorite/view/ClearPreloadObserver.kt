/*
 * Subscribes to the bus flow named after ClearPreloadEvent, sticky or not as configured, and
 * passes each event to a ClearPreloadCollector.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

class ClearPreloadObserver(
    private val isSticky: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) {
    suspend fun observe() {
        val flow = FlowEventBus
            .getFlow(
                RouterEvent.ClearPreloadEvent::class.java.getSimpleName(),
                isSticky
            )
        val collector = ClearPreloadCollector(owner, state, fragment)
        // Does not return until the flow completes or this coroutine is cancelled.
        flow.collect(collector)
    }
}
