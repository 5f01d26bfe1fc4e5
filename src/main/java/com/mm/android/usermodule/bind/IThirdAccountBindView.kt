/*
 * Declares the view callbacks for third-party account screens: showing queried or bound accounts,
 * guiding a third-party login, and reporting query, bind and unbind errors and unbind completion.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBaseView

interface IThirdAccountBindView : IBaseView {
    fun showThirdAccountInfo(data: QueryThirdAccountInfoResponse)
    fun showThirdBound(thirdType: String, thirdId: String)
    fun onQueryError(errorCode: Int)
    fun onBindErrorCode(errorCode: Int)
    fun showUnbindSuccess(thirdType: String)
    fun onUnbindError(thirdType: String)
    fun onUnbindComplete()
    fun showThirdLoginGuide(thirdType: String)
}
