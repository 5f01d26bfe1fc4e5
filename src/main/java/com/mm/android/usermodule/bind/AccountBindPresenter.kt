/*
 * Presenter contract for binding an account to a third-party identity; all seven arguments are
 * nullable, so implementations must handle missing values.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface AccountBindPresenter: IBasePresenter {
    /**
     * 绑定账号
     *
     * @param account
     * @param type
     */
    fun bindAccount(account: String?, type: String?, thirdType: String?, thirdId: String?, areaCode: String?, password: String?, country: String?)
}
