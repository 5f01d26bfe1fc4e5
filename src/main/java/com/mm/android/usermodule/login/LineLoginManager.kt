/*
 * Signs in with a LINE account for login and account binding, like GoogleLoginManager does for
 * Google: startSignIn opens the sign-in for request code 4002, handleSignInResult reads its result.
 * The LINE login SDK is not part of this build, so there is no LINE sign-in page to open: the
 * sign-in result carries no LINE credential and is reported as failed.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.mm.android.mobilecommon.utils.LogUtil

class LineLoginManager private constructor() {

    companion object InstanceHolder {
        private val instanceLazy = lazy { LineLoginManager() }

        fun getInstance(): LineLoginManager {
            return instanceLazy.value
        }
    }

    fun startSignIn(activity: Activity) {
        LogUtil.d("V1.99.200", "line sign-in is not available in this build")
    }

    fun handleSignInResult(
        data: Intent,
        onSuccess: (token: String, type: String, key: String?) -> Unit,
        onError: (code: Int) -> Unit
    ) {
        onError(-1)
    }
}
