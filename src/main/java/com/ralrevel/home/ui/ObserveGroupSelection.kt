/*
 * Listens on the event bus for group events while the lifecycle is at least minState. It reloads
 * the whole tab list from GroupManager, then uses the event type to decide between moving the
 * pager and restoring the tab strip's scroll position.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.home.manager.GroupManager

private suspend fun TabHomeFragment.observeGroupSelection(
    isSticky: Boolean, lifecycleOwner: LifecycleOwner, minState: Lifecycle.State
) {
    FlowEventBus.getFlow(
        RouterEvent.GroupEvent::class.java.simpleName, isSticky
    ).collect { event: RouterEvent ->
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            if (event is RouterEvent.GroupEvent) {
                // The scroll offset is read before the list is replaced, so that it can be put
                // back later in the type 1 branch.
                val scrx = mLayoutHomeLoginBinding.tabLayout.scrollX
                // The whole list is swapped and every item redrawn, because the event names no
                // single position.
                fragmentAdapter.groups = GroupManager.instance.groupsWithAll
                fragmentAdapter.notifyDataSetChanged()
                // For any type other than 1, the pager jumps without animation to the first group
                // marked selected. If none is marked, the page stays where it is.
                if (event.type != 1) {
                    for (i in fragmentAdapter.groups.withIndex()) {
                        if (i.value.isMarkSelect) {
                            mLayoutHomeLoginBinding.viewPager.setCurrentItem(i.index, false)
                            break
                        }
                    }
                } else {
                    // For type 1, the saved offset is restored unless defaultGroup is marked
                    // selected. In that case the first tab is selected and the strip is scrolled
                    // back to its start.
                    if (!defaultGroup.isMarkSelect) {
                        mLayoutHomeLoginBinding.tabLayout.scrollX = scrx
                    } else {
                        mLayoutHomeLoginBinding.tabLayout.getTabAt(0)?.select()
                        mLayoutHomeLoginBinding.tabLayout.scrollX = 0
                    }
                }
            }
        }
    }
}
