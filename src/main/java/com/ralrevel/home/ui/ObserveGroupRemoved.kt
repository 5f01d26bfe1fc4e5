/*
 * Listens on the event bus for group removal events and, only while the given lifecycle is at
 * least minState, takes the matching group out of the tab adapter's list. It then tells the
 * adapter that exactly that one position was removed.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import session.AppManager2

internal suspend fun TabHomeFragment.observeGroupRemoved(
    isSticky: Boolean, lifecycleOwner: LifecycleOwner, minState: Lifecycle.State
) {
    FlowEventBus.getFlow(
        RouterEvent.GroupRemoved::class.java.simpleName, isSticky
    ).collect { event: RouterEvent ->
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            if (event is RouterEvent.GroupRemoved) {
                var removed = false
                // The break right after the removal stops the loop at once, so iteration never
                // goes on over a list that has just changed size.
                for (i in fragmentAdapter.groups.withIndex()) {
                    if (i.value.groupId == event.group.groupId) {
                        // The list shrinks before the adapter is notified, and the index is the
                        // one from before removal. For example, with groups A, B, C and B removed,
                        // position 1 is reported.
                        fragmentAdapter.groups.remove(i.value)
                        fragmentAdapter.notifyItemRemoved(i.index)
                        removed = true
                        break
                    }
                }
                // The removed group was not shown in the list
                if (!removed) {
                    // When no match is found, the empty state is shown only on a large screen.
                    if (AppManager2.getInstance().isPadMode()) {
                        showEmptyState()
                    }
                }
            }
        }
    }
}
