/*
 * Subscribes to the bus flow named after PreloadRequestEvent, sticky or not as configured, and
 * routes each event through a PreloadRequestCollector.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

class PreloadRequestObserver(
    private val isSticky: Boolean,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) {
    suspend fun observe() {
        val flow = FlowEventBus
            .getFlow(
                RouterEvent.PreloadRequestEvent::class.java.getSimpleName(),
                isSticky
            )
        val collector = PreloadRequestCollector(owner, state, fragment)
        // Suspends until the flow completes or the caller's coroutine is cancelled.
        flow.collect(collector)
    }
}
