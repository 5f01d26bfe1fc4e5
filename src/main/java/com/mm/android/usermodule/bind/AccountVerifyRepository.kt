/*
 * Wraps code checks, registration checks and third-party login on the
 * AppManager2.getSassProvider() provider, using timeout argument 10 * 1000 for checks, returning
 * results unchanged and letting BusinessException propagate.
 */
package com.mm.android.usermodule.bind

import session.AppManager2

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException

class AccountVerifyRepository {
    @Throws(BusinessException::class)
    fun checkVerifyCode(info: UniAccountUniversalInfo): String {
        return AppManager2.getSassProvider().checkVerifyCode(info, 10 * 1000)
    }

    @Throws(BusinessException::class)
    fun checkAccountRegistered(info: UniAccountUniversalInfo): Boolean {
        return AppManager2.getSassProvider().checkAccountRegistered(info, 10 * 1000)
    }

    @Throws(BusinessException::class)
    fun thirdPartyLogin(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?, code: String?, country: String): UniUserInfo {
        // The provider takes the timeout between password and code, so its argument order differs
        // from this method's own parameter order.
        return AppManager2.getSassProvider().thirdAccountLogin(account, type, thirdType, thirdId, areaCode, password, 30 * 1000, code, country)
    }
}
