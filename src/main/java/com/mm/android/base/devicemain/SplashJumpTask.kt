package com.mm.android.base.devicemain

import com.galtedex.core.utils.ActivityAction

/**
 * An ActivityAction step that runs the splash activity's account upgrade check without calling
 * startNext() itself.
 */
class SplashJumpTask(private val splashActivity: SplashActivity<*>) : ActivityAction(splashActivity) {
    override fun execute() {
        splashActivity.checkAccountUpgrade()
    }
}
