/*
 * Starts an initial refresh of the home UI for each refresh-init event from the bus. This happens
 * only after the owner's lifecycle reaches minState, and only while refreshing is allowed.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.home.bean.RefreshType
import kotlinx.coroutines.flow.collect

suspend inline fun TabHomeFragment.observeRefreshInit(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    isSticky: Boolean,
) {
    FlowEventBus.getFlow(RouterEvent.RefreshInitEvent::class.java.simpleName, isSticky)
        .collect { event->
            lifecycleOwner.whenStateAtLeast(minState){
                if (event is RouterEvent.RefreshInitEvent) {
                    // top-level check from DisplayUtils.kt
                    if (isRefreshAllowed()) {
                        // RefreshType.INIT selects the initial kind of refresh. An event refused
                        // by the check above is not kept or retried.
                        TabHomeFragment.accessRefreshUI(this@observeRefreshInit, RefreshType.INIT)
                    }
                }
            }
        }
}
