/*
 * Collects the event bus flow keyed by the group event's simple class name, sticky or not per
 * isSticky, and hands every emission to a GroupObserverFlowCollector built from the owner, state
 * and fragment.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

internal class GroupObserverCollect(
    val isSticky: Boolean,
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        FlowEventBus.getFlow(RouterEvent.GroupEvent::class.java.simpleName, isSticky)
            .collect(GroupObserverFlowCollector(lifecycleOwner, state, fragment))
    }


}
