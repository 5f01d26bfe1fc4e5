/*
 * Wraps the Facebook SDK login flow behind one lazily created instance. The caller runs
 * startFacebookLogin to register the result handler, then logInWithReadPermissions to show the
 * login. It then forwards the activity result to handleActivityResult, which stores the success
 * and error callbacks before dispatching to the SDK's callback manager. Every outcome logs out of
 * the SDK session after reporting, so only the token handed to onSuccess is kept.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mm.android.mobilecommon.utils.LogUtil

class FacebookLoginManager private constructor() {

    companion object InstanceHolder {
        /**
         * Starts at 4001 and is replaced by the SDK login request code on each startFacebookLogin,
         * so read getRequestCode only after starting.
         */
        private var loginRequestCode = 4001

        fun getRequestCode() = loginRequestCode

        private val instanceLazy = lazy { FacebookLoginManager() }

        fun getInstance(): FacebookLoginManager {
            return instanceLazy.value
        }
    }

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private var successCallback: ((token: String, type: String, key: String?) -> Unit)? = null

    private var errorCallback: ((code: Int) -> Unit)? = null

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        onSuccess: (token: String, type: String, key: String?) -> Unit,
        onError: (code: Int) -> Unit
    ) {
        // The callbacks are stored before dispatch because the registered FacebookCallback reads
        // them when onActivityResult delivers the result; a later call replaces the earlier pair.
        successCallback = onSuccess
        errorCallback = onError
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun startFacebookLogin() {
        loginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()

        val loginManager = LoginManager.getInstance()
        // Each call registers the handler again on the same callback manager.
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                LogUtil.e("v1.99.200", "登录错误" + error.message)
                errorCallback?.invoke(-1)
                logOut()
            }

            override fun onSuccess(loginResult: LoginResult) {
                successCallback?.invoke(loginResult.accessToken.token, "facebook", null)
                LogUtil.d("V1.99.200", "登录成功")
                logOut()
            }

            override fun onCancel() {
                LogUtil.d("V1.99.200", "登录取消")
                // Cancel is reported with the same -1 code as an error, so callers cannot tell
                // them apart.
                errorCallback?.invoke(-1)
                logOut()
            }

        })
    }

    fun logInWithReadPermissions(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "user_friends"))
    }


    fun logOut() {
        LoginManager.getInstance().logOut()
    }
}
