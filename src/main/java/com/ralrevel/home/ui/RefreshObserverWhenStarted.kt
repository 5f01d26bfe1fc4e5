/*
 * For a RefreshEvent, starts the fragment's refresh handler with that event in the fragment's
 * lifecycle scope; other event types are ignored.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.lifecycleScope
import com.fendarel.RouterEvent
import kotlinx.coroutines.launch

internal class RefreshObserverWhenStarted(
    val event: RouterEvent,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        if (event is RouterEvent.RefreshEvent) {
            // Launching lets invoke return without waiting; event stays smart-cast to RefreshEvent
            // inside.
            fragment.lifecycleScope.launch {
                fragment.refreshEventHandler(event)
            }
        }
    }


}
