/*
 * Subscribes to the bus flow keyed by RefreshEvent's simple class name, sticky or not per
 * isSticky, and feeds it to RefreshObserverFlowCollector.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

internal class RefreshObserverCollect(
    val isSticky: Boolean,
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        // invoke suspends until this collection ends or its coroutine is cancelled.
        FlowEventBus.getFlow(RouterEvent.RefreshEvent::class.java.simpleName, isSticky)
            .collect(RefreshObserverFlowCollector(lifecycleOwner, state, fragment))
    }


}
