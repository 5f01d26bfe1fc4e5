/*
 * Declares the presenter operations for querying a third-party account's info, binding with an
 * authorization code, and handling the query result for a given third-party type.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface IThirdAccountQueryPresenter: IBasePresenter {
    fun queryThirdAccountInfo(queryType: String, type: String, areaCode: String?, account: String?, userId: String?)
    fun bindByAuthCode(authCode: String, thirdType: String, country: String, identityToken: String?)
    fun onQueryThirdAccountResult(queryThirdAccountInfoResponse: QueryThirdAccountInfoResponse, thirdType: String)
}
