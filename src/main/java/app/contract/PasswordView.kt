/*
 * View contract that closes the password dialog, or shows the password with its visibility, expiry
 * and time window.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface PasswordView : IBaseView {

    fun hidePasswordDialog()

    fun showPasswordState(
            isShow: Boolean,
            isExpired: Boolean,
            password: String?,
            startTime: String?,
            endTime: String?
    )
}
