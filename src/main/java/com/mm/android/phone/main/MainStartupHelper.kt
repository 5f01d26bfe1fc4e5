/*
 * Opens the startup guide at most once per helper, and only after the notice is shown and while no
 * account is logged in. skipNextCheck suppresses exactly one following check, because every check
 * clears the flag.
 */
package com.mm.android.phone.main

import com.fendarel.RouterProviders
import session.AppManager2

class MainStartupHelper(private val activity: CCTVMainActivity<*>) {
    private var started = false
    private var skipNext = false

    fun checkAndStart() {
        if (!started && !skipNext && activity.isNoticeShown() && !AppManager2.getAccountProvider().isLogin()) {
            RouterProviders.appBridge.finishPage(activity)
            started = true
        }
        skipNext = false
    }

    fun skipNextCheck() {
        this.skipNext = true
    }

    fun navigateToMain() {
        RouterProviders.appBridge.showLogin(activity)
    }
}
