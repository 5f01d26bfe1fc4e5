package com.mm.android.base.devicemain

import com.galtedex.core.utils.ActivityAction

/**
 * An ActivityAction step that registers a login callback on the SplashActivity and calls
 * startNext() only when onFinish reports true; a false report advances nothing.
 */
class SplashFinishTask(private val splashActivity: SplashActivity<*>) : ActivityAction(splashActivity) {
    interface FinishCallback {
        fun onFinish(isFinish: Boolean)
    }

    override fun execute() {
        splashActivity.setLoginCallback(object : FinishCallback {

            override fun onFinish(isFinish: Boolean) {
                if (isFinish) {
                    startNext()
                }
            }

        })
    }
}
