package com.mm.android.usermodule.login

/**
 * The login step that fetches the user info, under the name LoginPresenter's step switch gives it.
 */
object ToastUtils : LoginStep
