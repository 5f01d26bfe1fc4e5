/*
 * Connects the scroll-to-top event bus to the home fragment. The stream is looked up by the event
 * class's simple name, and a collector that keeps the lifecycle owner, state and fragment handles
 * each event, so this call suspends for as long as it is subscribed.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

/**
 * 订阅主页“滚动到顶部”事件：按 [isSticky] 从 [FlowEventBus] 取 `RouterEvent.ScrollToTopEvent` 的流，
 * 交给持有 [owner]、[state] 与 [fragment] 的 [ScrollToTopCollector] 收集。该流不会正常结束。
 */
public suspend fun observeScrollToTop(
    isSticky: Boolean,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: TabHomeFragment,
) {
    FlowEventBus.getFlow(RouterEvent.ScrollToTopEvent::class.java.simpleName, isSticky)
        .collect(ScrollToTopCollector(owner, state, fragment))
}
