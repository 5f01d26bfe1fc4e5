/*
 * View contract that receives the outcomes of third-party account work: a query result, an unbind
 * result, a bind success, a numeric error code, and a request to hide the waiting indicator.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBaseView

interface ThirdAccountQueryView: IBaseView {
    /**
     * 显示第三方账号查询结果
     * @param info QueryThirdAccountInfoResponse?
     */
    fun showQueryResult(info: QueryThirdAccountInfoResponse?)

    /**
     * 解绑结果
     * @param info QueryThirdAccountInfoResponse?
     */
    fun showUnbindResult(info: QueryThirdAccountInfoResponse?)

    /**
     * 绑定成功结果
     */
    fun showBindSuccess()

    fun dismissWaiting()

    fun showErrorCode(errorCode: Int)
}
