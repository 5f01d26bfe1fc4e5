/*
 * Receives each bus event and forwards it to LoginObserverWhenStarted, gated on the owner's
 * lifecycle having reached the given state.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginObserverFlowCollector(
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val fragment: TabHomeFragment
) : FlowCollector<RouterEvent> {

    override suspend fun emit(value: RouterEvent) {
        this@LoginObserverFlowCollector.collectEvent(value)
    }

    // Handles the event only while the lifecycle is at least in the given state
    private suspend fun collectEvent(event: RouterEvent) {
        // whenStateAtLeast suspends until state is reached, pauses the block while below it and
        // cancels it on destroy. Since emit waits here, the next event is not taken until this one
        // finishes.
        lifecycleOwner.lifecycle.whenStateAtLeast(state) {
            LoginObserverWhenStarted(event, fragment).invoke()
        }
    }


}
