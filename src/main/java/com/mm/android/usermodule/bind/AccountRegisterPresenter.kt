/*
 * Presenter contract for registering an account tied to a third-party identity, taking a code
 * argument beyond those of AccountBindPresenter.bindAccount, and for checking a universal account
 * described by UniAccountUniversalInfo.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface AccountRegisterPresenter: IBasePresenter {
    /**
     * 注册账号
     *
     * @param account
     * @param type
     */
    fun registerAccount(account: String?, type: String?, thirdType: String?, thirdId: String?, areaCode: String?, password: String?, code: String?, country: String?)

    /**
     * 检测用户通用账号
     *
     * @param info
     */
    fun checkUniversalAccount(info: UniAccountUniversalInfo?)
}
