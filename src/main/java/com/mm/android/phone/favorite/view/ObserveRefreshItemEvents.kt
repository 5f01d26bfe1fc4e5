/*
 * Collects refresh-item events from the shared event bus and redraws only the adapter rows whose
 * favorite channels match the event's channel. The adapter sits in an ObjectRef, so each event
 * reads the current element.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.mm.android.phone.favorite.adapter.HomeFavoriteAdapter
import com.fendarel.FlowEventBus
import com.fendarel.RefreshItemIntent
import com.fendarel.RouterEvent
import kotlin.jvm.internal.Ref

internal suspend fun Ref.ObjectRef<HomeFavoriteAdapter>.observeRefreshItemEvents(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean
) {
    FlowEventBus
        .getFlow(RouterEvent.RefreshItemEvent::class.java.simpleName, isSticky)
        .collect {
            // Suspends until the owner reaches minState, so an event that arrives below that state
            // is handled only later.
            owner.lifecycle.whenStateAtLeast(minState) {
                if (it is RouterEvent.RefreshItemEvent && it.data is RefreshItemIntent) {
                    val intent = it.data as RefreshItemIntent
                    if (intent.action != "refresh_only_home_device") {
                        element.currentList.forEachIndexed { position, favoriteGroup ->
                            if (favoriteGroup.favoriteChannelList.any { favoriteChannel ->
                                    favoriteChannel.realSN == intent.device.sn &&
                                            favoriteChannel.isCloud == intent.device.fromCloud()
                                }) element.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
}
