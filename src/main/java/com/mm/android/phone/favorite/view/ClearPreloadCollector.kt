/*
 * Reacts to clear-preload events once the owner's lifecycle reaches state by turning off the
 * global preloading flag and stopping the fragment's preload controller, if it has one.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.RouterEvent
import com.ralrevel.home.utils.PreloadUtils
import kotlinx.coroutines.flow.FlowCollector

class ClearPreloadCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) : FlowCollector<RouterEvent> {
    override suspend fun emit(value: RouterEvent) {
        collectEvent(value)
    }

    suspend fun collectEvent(event: RouterEvent) {
        owner.lifecycle.whenStateAtLeast(state) {
            // Any other RouterEvent subtype is dropped without effect.
            if (event is RouterEvent.ClearPreloadEvent) {
                PreloadUtils.setPreloading(false)
                val controller = fragment.preloadController
                // With a null controller, the only effect is the cleared flag.
                if (controller != null) {
                    controller.stop()
                }
            }
        }
    }
}
