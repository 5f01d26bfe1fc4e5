/*
 * View contract a login flow reports to: success delivers a possibly null UniUserInfo, and failure
 * delivers a possibly null BusinessException.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.IBaseView

interface LoginResultView: IBaseView {


    /**
     * 登录完成结果
     *
     * @param userInfo
     */
    fun onLoginSuccess(userInfo: UniUserInfo?)

    /**
     * 登录异常
     *
     * @param e
     */
    fun showRequestError(e: BusinessException?)
}
