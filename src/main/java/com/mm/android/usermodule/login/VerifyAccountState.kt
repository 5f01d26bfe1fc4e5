/*
 * Login outcome that asks the UI to verify an account with these credentials.
 */
package com.mm.android.usermodule.login

class VerifyAccountState(
    val account: String, val pwd: String, private val requestCode: Int,
    val thirdAccount: Boolean = false
) : LoginState
