/*
 * Subscribes to the bus flow keyed by LogoutEvent's simple class name, sticky or not per isSticky,
 * and feeds it to LogoutObserverFlowCollector.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

internal class LogoutObserverCollect(
    val isSticky: Boolean,
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val fragment: TabHomeFragment
) {

    /**
     * invoke suspends until this collection ends or its coroutine is cancelled.
     */
    suspend operator fun invoke() {
        FlowEventBus.getFlow(RouterEvent.LogoutEvent::class.java.simpleName, isSticky)
            .collect(LogoutObserverFlowCollector(lifecycleOwner, state, fragment))
    }


}
