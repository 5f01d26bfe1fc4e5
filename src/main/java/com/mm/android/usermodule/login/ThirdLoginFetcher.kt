/*
 * Calls thirdLogin on the provider from session.AppManager2.getSassProvider() directly, passing
 * the arguments plus a fixed 30000, and returns the user info. Failures surface as
 * BusinessException, which @Throws declares for Java callers.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.exception.BusinessException

class ThirdLoginFetcher {
    @Throws(BusinessException::class)
    fun fetchThirdLoginInfo(
        authCode: String, thirdType: String, country: String, identityToken: String?, code: String?
    ): ThirdLoginUserInfo {
        return session.AppManager2.getSassProvider().thirdLogin(
            authCode, thirdType, country, identityToken, 30000, code
        )
    }
}
