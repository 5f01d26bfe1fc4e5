/*
 * Collects guide events from the bus, keyed by the event's simple class name. Once the owner
 * reaches minState, each event raises the shared shouldShowGuide flag and refreshes the guide.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend inline fun TabHomeFragment.observeShowGuide(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean,
) {
    FlowEventBus.getFlow(RouterEvent.ShowGuideEvent::class.java.simpleName, isSticky)
        .collect { event->
            lifecycleOwner.whenStateAtLeast(minState){
                if (event is RouterEvent.ShowGuideEvent) {
                    TabHomeFragment.shouldShowGuide = true
                    // The refresh runs in its own coroutine on the fragment's lifecycleScope, so
                    // the next event is not held up by it.
                    lifecycleScope.launch {
                        refreshGuideTask(this@observeShowGuide)
                    }
                }
            }
        }
}
