/*
 * Login outcome carrying the BusinessException that ended the attempt.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.exception.BusinessException

class LoginErrorState(val exception: BusinessException) : LoginState
