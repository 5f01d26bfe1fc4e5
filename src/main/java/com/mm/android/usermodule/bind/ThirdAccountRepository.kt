/*
 * Forwards third-party account checks, binding and info queries to the provider from
 * AppManager2.getSassProvider(), adding a fixed timeout argument of 30 * 1000 to every call and
 * returning the provider's result unchanged.
 */
package com.mm.android.usermodule.bind

import session.AppManager2

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.exception.BusinessException

class ThirdAccountRepository {
    @Throws(BusinessException::class)
    fun isThirdAccountBound(thirdId: String, thirdType: String): Boolean {
        return AppManager2.getSassProvider().setDefenceAuth(thirdId, thirdType, 30 * 1000)
    }

    @Throws(BusinessException::class)
    fun bindThirdAccount(authCode: String, thirdType: String, country: String, identityToken: String?): String {
        // identityToken may be null and is passed through as is; a BusinessException from the
        // provider reaches the caller without being caught.
        return AppManager2.getSassProvider().generateToken(authCode, thirdType, country, identityToken, 30 * 1000)
    }

    @Throws(BusinessException::class)
    fun queryThirdAccountInfo(queryType: String, type: String, areaCode: String?, account: String?, userId: String?): QueryThirdAccountInfoResponse {
        return AppManager2.getSassProvider().queryThirdAccount(queryType, type, areaCode, account, userId, 30 * 1000)
    }
}
