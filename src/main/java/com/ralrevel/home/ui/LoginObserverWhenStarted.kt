/*
 * Filters a bus event down to LoginEvent2 and starts the fragment's login handler for it; other
 * events are ignored.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.lifecycleScope
import com.fendarel.RouterEvent
import kotlinx.coroutines.launch

internal class LoginObserverWhenStarted(
    val event: RouterEvent,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        if (event is RouterEvent.LoginEvent2) {
            // Launching in the fragment's scope lets invoke return at once instead of waiting for
            // the handler.
            fragment.lifecycleScope.launch {
                fragment.loginEventHandler()
            }
        }
    }


}
