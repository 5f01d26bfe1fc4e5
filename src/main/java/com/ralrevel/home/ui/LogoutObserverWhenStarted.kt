/*
 * For a LogoutEvent, shows the loading view of the login layout of the fragment's login binding
 * (which reloads the home data), directly in the caller's coroutine.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterEvent

internal class LogoutObserverWhenStarted(
    val event: RouterEvent,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        if (event is RouterEvent.LogoutEvent) {
            val loginBinding = fragment.mLayoutHomeLoginBinding
            loginBinding.lryLoginLayout.showLoadingView()
        }
    }


}
