/*
 * Defers handling of each visibility-change event until the owner's lifecycle reaches state,
 * delegating the work to the fragment's handleVisibilityChanged.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.FlowCollector

class VisibilityChangedCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: HomeFavoriteFragment
) : FlowCollector<RouterEvent> {
    override suspend fun emit(value: RouterEvent) {
        collectEvent(value)
    }

    suspend fun collectEvent(event: RouterEvent) {
        val lifecycle = owner.lifecycle
        // Suspends until the block finishes, so events are handled one at a time and in order.
        lifecycle.whenStateAtLeast(state) { fragment.handleVisibilityChanged(event) }
    }
}
