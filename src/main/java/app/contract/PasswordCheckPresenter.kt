/*
 * Presenter contract that starts a password check from five string inputs and can cancel that
 * check.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface PasswordCheckPresenter : IBasePresenter {

    /**
     * 校验密码
     */
    fun checkPassword(sn: String?, userName: String?, password: String?, partSn: String?, mode: String?)

    /**
     * 取消密码检查
     */
    fun cancelCheck()

}
