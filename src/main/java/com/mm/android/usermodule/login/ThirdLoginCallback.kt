/*
 * Callbacks for a third-party login: success, an existing account being found, or failure with a
 * BusinessException.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.exception.BusinessException

interface ThirdLoginCallback {
    fun onThirdLoginSuccess(info: ThirdLoginUserInfo, type: String)
    fun onThirdAccountFound(thirdLoginUserInfo: ThirdLoginUserInfo, thirdType: String)
    fun onThirdLoginError(exception: BusinessException)
}
