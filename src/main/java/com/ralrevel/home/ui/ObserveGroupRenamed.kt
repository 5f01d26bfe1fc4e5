/*
 * Listens on the event bus for group rename events and, while the lifecycle is at least minState,
 * renames the first group whose id matches.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

internal suspend fun TabHomeFragment.observeGroupRenamed(
    isSticky: Boolean, lifecycleOwner: LifecycleOwner, minState: Lifecycle.State
) {
    FlowEventBus.getFlow(
        RouterEvent.GroupRenamed::class.java.simpleName, isSticky
    ).collect { event: RouterEvent ->
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            if (event is RouterEvent.GroupRenamed) {
                for (i in fragmentAdapter.groups.withIndex()) {
                    if (i.value.groupId == event.id) {
                        // The group object is changed in place, so the list keeps its size and
                        // order and a single item change notice is enough. If no id matches,
                        // nothing changes.
                        i.value.groupName = event.newName
                        fragmentAdapter.notifyItemChanged(i.index)
                        break
                    }
                }
            }
        }
    }
}
