/*
 * Watches a running count and, each time zero is emitted, signals the fragment that its enter
 * transition completed for enterTransitionTarget; nonzero values are ignored.
 */
package com.mm.android.phone.favorite.view

import kotlinx.coroutines.flow.FlowCollector

internal class CountCollector(private val fragment: HomeFavoriteFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onCountChanged(value)
    }

    suspend fun onCountChanged(count: Int) {
        if (count == 0) {
            fragment.emitEnterTransitionCompleted(fragment.enterTransitionTarget)
        }
    }
}
