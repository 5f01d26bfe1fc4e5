/*
 * For a LogoutEvent, calls onLogout on the login layout of the fragment's login binding, directly
 * in the caller's coroutine.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterEvent

internal class LogoutObserverWhenStarted(
    val event: RouterEvent,
    val fragment: TabHomeFragment
) {

    suspend operator fun invoke() {
        if (event is RouterEvent.LogoutEvent) {
            val loginBinding = fragment.accessLoginBinding()
            loginBinding.loginLayout.onLogout()
        }
    }


}
