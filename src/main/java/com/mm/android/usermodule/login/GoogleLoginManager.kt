/*
 * Runs Google sign-in through a single lazily created instance. startSignIn builds the client from
 * fixed options that ask for an ID token and an email, then launches the sign-in intent with
 * request code 4000. The host activity must pass the matching result to handleSignInResult. That
 * method reports the ID token with type google, or reports -1 on an ApiException. A successful
 * sign-in is followed by signOut, so the account is not kept signed in.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.mm.android.mobilecommon.utils.LogUtil

class GoogleLoginManager private constructor() {

    companion object InstanceHolder {
        private val instanceLazy = lazy { GoogleLoginManager() }

        fun getInstance(): GoogleLoginManager {
            return instanceLazy.value
        }
    }

    private var signInClient: GoogleSignInClient? = null

    private val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    fun handleSignInResult(
        data: Intent,
        onSuccess: (token: String, type: String, key: String?) -> Unit,
        onError: (code: Int) -> Unit
    ) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult rethrows a failed sign-in as ApiException, which the catch maps to
            // onError(-1).
            val account = task.getResult(ApiException::class.java)!!
            val idToken = account.idToken!!
            onSuccess(idToken, "google", null)
            LogUtil.d("V1.99.200", "account = $account")
            signOut()
        } catch (e: ApiException) {
            e.printStackTrace()
            LogUtil.d("V1.99.200", "error = ${e.localizedMessage},${e.message}")
            // Google Sign In failed
            onError(-1)
        }
    }


    fun startSignIn(activity: Activity) {
        signInClient = GoogleSignIn.getClient(activity, signInOptions)
        GoogleSignIn.getLastSignedInAccount(activity)
        // The caller's onActivityResult must recognise 4000 to route the result to
        // handleSignInResult.
        activity.startActivityForResult(signInClient?.signInIntent, 4000)
    }

    fun signOut() {
        // Uses the client built in startSignIn; if startSignIn never ran, the null-checked call
        // does nothing.
        signInClient?.signOut()
    }
}
