/*
 * Listens on the event bus for group-added events and inserts each new group into the home
 * adapter. Each event waits until the given lifecycle reaches the requested state.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

suspend fun TabHomeFragment.observeGroupEvents(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    sticky: Boolean
) {
    var eventFlow = FlowEventBus.getFlow(
        RouterEvent.GroupAdded::class.java.simpleName, sticky
    )
    // 收集事件，每个事件等 Lifecycle 至少达到 state 后再处理
    eventFlow.collect {
        lifecycleOwner.lifecycle.whenStateAtLeast(state) {
            when (it) {
                is RouterEvent.GroupAdded -> {
                    // 在 Lifecycle 状态确认后再处理事件
                    fragmentAdapter.groups.add(1, it.group)
                    // Index 1 leaves position 0 in place; the insert and the notify must use the
                    // same index.
                    fragmentAdapter.notifyItemInserted(1)
                }
            }
        }
    }
}
