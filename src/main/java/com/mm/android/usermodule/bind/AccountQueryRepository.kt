/*
 * Wraps account lookups on the AppManager2.getSassProvider() provider: a registration check with
 * timeout argument 10 * 1000 and a third-party info query with 30 * 1000, returning results
 * unchanged and letting BusinessException propagate.
 */
package com.mm.android.usermodule.bind

import session.AppManager2

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException

class AccountQueryRepository {

    @Throws(BusinessException::class)
    fun isAccountRegistered(info: UniAccountUniversalInfo): Boolean {
        return AppManager2.getSassProvider().checkAccountRegistered(info, 10 * 1000)
    }

    /**
     * Unlike ThirdAccountRepository.queryThirdAccountInfo, account must be non-null here.
     */
    @Throws(BusinessException::class)
    fun queryThirdAccountInfo(queryType: String, type: String, areaCode: String?, account: String, userId: String?): QueryThirdAccountInfoResponse {
        return AppManager2.getSassProvider().queryThirdAccount(queryType, type, areaCode, account, userId, 30 * 1000)
    }
}
