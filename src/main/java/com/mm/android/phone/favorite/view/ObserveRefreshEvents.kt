/*
 * Collects refresh events, sticky or not as asked, from the shared event bus and reloads the
 * favorites through the view model.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

internal suspend fun HomeFavoriteFragment.observeRefreshEvents(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean
) {
    FlowEventBus
        .getFlow(RouterEvent.RefreshEvent::class.java.simpleName, isSticky)
        .collect {
            // Each refresh waits until the owner's lifecycle reaches minState.
            owner.lifecycle.whenStateAtLeast(minState) {
                if (it is RouterEvent.RefreshEvent) {
                    viewModel.refresh()
                }
            }
        }
}
