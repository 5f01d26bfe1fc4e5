/*
 * View contract for the steps of an account action: a received token, the password setting step,
 * an error code, a finished login with user info, a finished bind, and hiding the loading
 * indicator.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.mvp.IBaseView

interface AccountActionView: IBaseView {
    /**
     * 获取token成功
     */
    fun onTokenReceived(token: String?)

    /**
     * 到密码设置页面
     */

    fun showPasswordSetting()

    fun dismissLoading()

    /**
     * 显示错误码
     * @param code
     */
    fun onErrorCode(code: Int)

    /**
     * 登录完成结果
     *
     * @param userInfo
     */
    fun onLoginSuccess(userInfo: UniUserInfo?)

    /**
     * 完成绑定到应用
     */
    fun showBindFinished()

}
