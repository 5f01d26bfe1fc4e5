/*
 * Handles preload-request events once the owner's lifecycle reaches state by clearing the global
 * preloading flag and, if the fragment has a controller, stopping preload only for the event's
 * channel.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.RouterEvent
import com.ralrevel.home.utils.PreloadUtils
import kotlinx.coroutines.flow.FlowCollector

class PreloadRequestCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) : FlowCollector<RouterEvent> {
    override suspend fun emit(value: RouterEvent) {
        collectEvent(value)
    }

    suspend fun collectEvent(event: RouterEvent) {
        owner.lifecycle.whenStateAtLeast(state) {
            // Other RouterEvent subtypes fall through with no effect.
            if (event is RouterEvent.PreloadRequestEvent) {
                PreloadUtils.setPreloading(false)
                val controller = fragment.preloadController
                if (controller != null) {
                    // The cast always succeeds, given the is check above.
                    controller.stopChannelPreload((event as RouterEvent.PreloadRequestEvent).channel)
                }
            }
        }
    }
}
